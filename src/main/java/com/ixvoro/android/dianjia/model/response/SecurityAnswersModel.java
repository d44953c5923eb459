/*
 * Wraps a list of security questions.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SecurityAnswersModel {
    public List<SecurityQuestionModel> list;
}
