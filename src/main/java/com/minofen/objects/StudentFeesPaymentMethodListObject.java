/*
 * Pairs a payment method's display name with an int image value in a small serializable holder;
 * both are set through the constructor or setters and returned as given.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentFeesPaymentMethodListObject implements Serializable {

    String paymentMethodname;
    /**
     * Held as an int rather than a path or image data.
     */
    int paymentMethodImage;

    public StudentFeesPaymentMethodListObject() {
    }

    public StudentFeesPaymentMethodListObject(String paymentMethodname, int paymentMethodImage) {
        this.paymentMethodname = paymentMethodname;
        this.paymentMethodImage = paymentMethodImage;
    }

    public void setPaymentMethodImage(int paymentMethodImage) {
        this.paymentMethodImage = paymentMethodImage;
    }

    public int getPaymentMethodImage() {
        return paymentMethodImage;
    }

    public void setPaymentMethodname(String paymentMethodname) {
        this.paymentMethodname = paymentMethodname;
    }

    public String getPaymentMethodname() {
        return paymentMethodname;
    }
}
