package pattern;

import coins.game.CoinDenomination;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * How many pieces of each kind a quest shows (or a split pays with).
 */
public final class CoinCount {
    public int coin1;
    public int coin2;
    public int coin5;
    public int coin10;
    public int coin20;
    public int coin50;
    public int coin100;
    public int coin200;
    public int bill5;
    public int bill10;
    public int bill20;
    public int bill50;
    public int bill100;
    public int bill200;
    public int bill500;
    /**
     * The special 200 note a quest shows in the middle of the money area.
     */
    public int twoHundredBill;
    public int spare;
    public int zeroBill;

    /**
     * Every count; the first fifteen follow CoinDenomination's order from COIN_1 to BILL_500.
     */
    private int[] counts() {
        return new int[] {coin1, coin2, coin5, coin10, coin20, coin50, coin100, coin200,
                bill5, bill10, bill20, bill50, bill100, bill200, bill500, twoHundredBill, spare, zeroBill};
    }

    /**
     * The sum of every piece, with scale 2 (for example 7.00).
     */
    public BigDecimal getTotal() {
        BigDecimal total = new BigDecimal("0.00");
        int[] counts = counts();
        for (int i = 0; i <= CoinDenomination.BILL_500.ordinal(); i++) {
            total = total.add(CoinDenomination.values()[i].multiplyBy(BigDecimal.valueOf(counts[i])));
        }
        return total.add(CoinDenomination.BILL_200.multiplyBy(BigDecimal.valueOf(twoHundredBill))).setScale(2);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CoinCount && Arrays.equals(counts(), ((CoinCount) o).counts());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(counts());
    }
}
