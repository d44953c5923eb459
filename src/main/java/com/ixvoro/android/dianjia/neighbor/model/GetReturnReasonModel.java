package com.ixvoro.android.dianjia.neighbor.model;

import java.util.List;

/**
 * Wraps the return reasons; list stays null until assigned.
 */
public class GetReturnReasonModel {
    public List<ReturnReasonChildModel> list;
}
