/*
 * Coin and note denominations, each holding its face value as a BigDecimal; BILL_0 has value zero.
 */
package coins.game;

import java.math.BigDecimal;

public enum CoinDenomination {
    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.01d becomes exactly 0.01
     * rather than the long expansion of the binary double.
     */
    COIN_1(BigDecimal.valueOf(0.01d)),
    COIN_2(BigDecimal.valueOf(0.02d)),
    COIN_5(BigDecimal.valueOf(0.05d)),
    COIN_10(BigDecimal.valueOf(0.1d)),
    COIN_20(BigDecimal.valueOf(0.2d)),
    COIN_50(BigDecimal.valueOf(0.5d)),
    COIN_100(BigDecimal.valueOf(1.0d)),
    COIN_200(BigDecimal.valueOf(2.0d)),
    BILL_5(BigDecimal.valueOf(5.0d)),
    BILL_10(BigDecimal.valueOf(10.0d)),
    BILL_20(BigDecimal.valueOf(20.0d)),
    BILL_50(BigDecimal.valueOf(50.0d)),
    BILL_100(BigDecimal.valueOf(100.0d)),
    BILL_200(BigDecimal.valueOf(200.0d)),
    BILL_500(BigDecimal.valueOf(500.0d)),
    BILL_0(BigDecimal.valueOf(0.0d));

    public final BigDecimal value;

    private CoinDenomination(BigDecimal decimal) {
        this.value = decimal;
    }

    // The first eight constants (COIN_1 .. COIN_200) are coins
    public final boolean isCoin() {
        // Depends on declaration order: ordinal 7 (COIN_200) gives true and 8 (BILL_5) false, so
        // inserting or moving a constant changes the result.
        switch (ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }

    // The Nordic-gold coins: 10, 20 and 50 cent
    public final boolean isGold() {
        return this == COIN_10 || this == COIN_20 || this == COIN_50;
    }

    public final BigDecimal multiplyBy(BigDecimal multiplicand) {
        // Example: COIN_10.multiplyBy(new BigDecimal(3)) gives 0.3; the result's scale is the sum
        // of both scales.
        return this.value.multiply(multiplicand);
    }
}
