/*
 * Holds one PurchaseFlowUtils in a final field, fixed at construction.
 */
package app.wallpaper.callbacks;

public final class StateHolder {
    public final PurchaseFlowUtils state;

    public StateHolder(PurchaseFlowUtils purchaseFlowUtils) {
        this.state = purchaseFlowUtils;
    }
}
