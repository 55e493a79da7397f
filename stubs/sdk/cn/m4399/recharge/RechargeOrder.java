package cn.m4399.recharge;

/** Stand-in for the 4399 SDK's recharge order. */
public class RechargeOrder {

    private final String orderId;
    private final String goodsName;
    private final String price;

    public RechargeOrder(String orderId, String goodsName, String price) {
        this.orderId = orderId;
        this.goodsName = goodsName;
        this.price = price;
    }

    @Override
    public String toString() {
        return "orderId=" + orderId + ", goods=" + goodsName + ", price=" + price;
    }
}
