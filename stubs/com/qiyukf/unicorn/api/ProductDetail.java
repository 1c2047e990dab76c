// Stand-in for the Qiyu chat SDK's com.qiyukf.unicorn.api.ProductDetail (a product card sent into the chat).
package com.qiyukf.unicorn.api;

public class ProductDetail {
    public static class Builder {
        public Builder setTitle(String title) {
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            return this;
        }

        public ProductDetail build() {
            return new ProductDetail();
        }
    }
}
