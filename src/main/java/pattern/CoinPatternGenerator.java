package pattern;

import coins.game.CoinDenomination;

import java.util.ArrayList;

import util.RandomGenerator;

/**
 * Draws quests and lists the ways to pay an amount. Values are in cents. A split may hold each
 * kind up to its cap, so the splits stay few and every count fits the 11 views of a kind.
 */
public final class CoinPatternGenerator {
    public static final CoinPatternGenerator INSTANCE = new CoinPatternGenerator();
    public static final CoinPatternGenerator instance = INSTANCE;

    /** The tens part of an amount, paid in notes from 100 down to 10. */
    public static final int[] tensValues = {10000, 5000, 2000, 1000};
    private static final CoinDenomination[] tensKinds = {CoinDenomination.BILL_100, CoinDenomination.BILL_50,
            CoinDenomination.BILL_20, CoinDenomination.BILL_10};
    private static final int[] tensCaps = {11, 2, 2, 2};

    /** The part below 10 euros, paid with the 5 note and the coins. */
    public static final int[] onesValues = {500, 200, 100, 50, 20, 10, 5, 2, 1};
    private static final CoinDenomination[] onesKinds = {CoinDenomination.BILL_5, CoinDenomination.COIN_200,
            CoinDenomination.COIN_100, CoinDenomination.COIN_50, CoinDenomination.COIN_20, CoinDenomination.COIN_10,
            CoinDenomination.COIN_5, CoinDenomination.COIN_2, CoinDenomination.COIN_1};
    private static final int[] onesCaps = {1, 2, 2, 2, 2, 2, 2, 2, 2};

    public final RandomGenerator random = new RandomGenerator();

    private CoinPatternGenerator() {
    }

    /**
     * Adds to results every split of target into the kinds of tensValues from index on; counts
     * holds how many of each kind current already has.
     */
    public static void findTensCombinations(int target, ArrayList<CoinDenomination> current, int[] counts, int index,
            ArrayList<ArrayList<CoinDenomination>> results) {
        findCombinations(tensValues, tensKinds, tensCaps, target, current, counts, index, results);
    }

    /**
     * Adds to results every split of target into the kinds of onesValues from index on.
     */
    public static void findOnesCombinations(int target, ArrayList<CoinDenomination> current, int[] counts, int index,
            ArrayList<ArrayList<CoinDenomination>> results) {
        findCombinations(onesValues, onesKinds, onesCaps, target, current, counts, index, results);
    }

    private static void findCombinations(int[] values, CoinDenomination[] kinds, int[] caps, int target,
            ArrayList<CoinDenomination> current, int[] counts, int index, ArrayList<ArrayList<CoinDenomination>> results) {
        if (target == 0) {
            results.add(new ArrayList<>(current));
            return;
        }
        if (index == values.length) {
            return;
        }
        // Either one more piece of this kind, or none more and on to the next kind.
        if (values[index] <= target && counts[index] < caps[index]) {
            counts[index]++;
            current.add(kinds[index]);
            findCombinations(values, kinds, caps, target - values[index], current, counts, index, results);
            current.remove(current.size() - 1);
            counts[index]--;
        }
        findCombinations(values, kinds, caps, target, current, counts, index + 1, results);
    }
}
