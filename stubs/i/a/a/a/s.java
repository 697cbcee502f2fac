// Stand-in for Play Billing's internal product id parameter: no Play Store here; one product id to query.
package i.a.a.a;

public final class s {
    public final String a;

    public s(String sku) {
        a = sku;
    }
}
