/*
 * Asks to withdraw an amount, given as a string, confirmed with the payment password.
 */
package com.ixvoro.android.dianjia.model.request;

public class ExtractAccountRequest {

    public String extractAmount;
    public String paymentPassword;
}
