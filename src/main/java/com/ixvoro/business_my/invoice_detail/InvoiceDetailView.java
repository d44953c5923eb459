package com.ixvoro.business_my.invoice_detail;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvoro.reslibrary.resp.InvoiceDetailResp;

/**
 * Methods the invoice detail page exposes so the step gallery, the content container and the
 * invoice fields can be filled from outside.
 */
public interface InvoiceDetailView {
    /**
     * 选中第几步
     * @param selectedIndex 步骤的索引值
     */
    void setGalleryPosition(int selectedIndex);

    /**
     * 填充页面数据
     */
    void showInvoiceDetail(InvoiceDetailResp detail);

    /**
     * 获取步骤view
     */
    View getGalleryView();

    /**
     * 获取用于填充内容的父view
     */
    LinearLayout getContainerLayout();

    /**
     * 展示发票信息
     *
     * @param invoiceNo 发票编号
     * @param name      发票抬头
     * @param amount    发票金额
     * @param invoiceType 发票类型
     */
    void showInvoiceInfo(String invoiceNo, String name, String amount, int invoiceType);
}
