// Stand-in for the Google Mobile Ads SDK's internal (shrunk) int array list ads_mobile_sdk.qb1: b holds the values, c the size.
package ads_mobile_sdk;

public class qb1 implements tb1 {
    public int[] b;
    public int c;

    public qb1(int[] values, int size) {
        this.b = values;
        this.c = size;
    }

    public void d(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
    }
}
