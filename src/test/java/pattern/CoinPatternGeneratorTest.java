/*
 * Plain JUnit tests of CoinPatternGenerator's split searches and of CoinCount. splits runs the
 * ones or tens search with an empty partial split, a fresh count array and start 0, and gathers
 * every split found. assertSplits checks that at least one split exists, that each split sums to
 * its target in cents, and that no kind appears more than 11 times. The CoinCount test checks the
 * scale of totals and equality over all counts.
 */
package pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import coins.game.CoinDenomination;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class CoinPatternGeneratorTest {
    static ArrayList<ArrayList<CoinDenomination>> splits(int target, boolean tens) {
        ArrayList<ArrayList<CoinDenomination>> results = new ArrayList<>();
        if (tens) {
            CoinPatternGenerator.findTensCombinations(target, new ArrayList<>(), new int[4], 0, results);
        } else {
            CoinPatternGenerator.findOnesCombinations(target, new ArrayList<>(), new int[9], 0, results);
        }
        return results;
    }

    /** Each split adds up to its target and fits the 11 views of a kind. */
    static void assertSplits(int target, boolean tens) {
        ArrayList<ArrayList<CoinDenomination>> results = splits(target, tens);
        assertFalse("no split of " + target, results.isEmpty());
        for (ArrayList<CoinDenomination> split : results) {
            BigDecimal sum = BigDecimal.ZERO;
            for (CoinDenomination kind : split) {
                sum = sum.add(kind.value);
                // A split that uses any kind more than 11 times fails.
                assertTrue(Collections.frequency(split, kind) <= 11);
            }
            // The sum is compared in cents: 50 + 20 cents is 0.70, which becomes 70.
            assertEquals(target, sum.movePointRight(2).intValue());
        }
    }

    @Test
    public void everyAmountALevelDrawsHasASplit() {
        // Cent amounts from 1 to 999 go through the ones search. The loop below sends whole
        // multiples of 10 euros, up to 1200 euros, through the tens search.
        for (int cents = 1; cents < 1000; cents++) {
            assertSplits(cents, false);
        }
        // Up to 1200 euros: the largest level-6 quest with the 200 note is under 1210.
        for (int cents = 1000; cents <= 120000; cents += 1000) {
            assertSplits(cents, true);
        }
        // A zero target gives exactly one split from the tens search, and the ones search's first
        // split is empty.
        assertEquals(1, splits(0, true).size());
        assertTrue(splits(0, false).get(0).isEmpty());
        // Every distinct split once: 70 cents is 50+20, 50+10+10, 20+20+10+10+5+5, ...
        assertEquals(new java.util.HashSet<>(splits(70, false)).size(), splits(70, false).size());
    }

    @Test
    public void totalsKeepScaleTwoAndEqualityCoversEveryCount() {
        CoinCount count = new CoinCount();
        count.bill5 = 1;
        count.coin200 = 1;
        // A 5 note plus a 2 euro coin totals 7.00. BigDecimal.equals compares scale, so a total of
        // 7.0 would fail.
        assertEquals(new BigDecimal("7.00"), count.getTotal());
        count.twoHundredBill = 1;
        assertEquals(new BigDecimal("207.00"), count.getTotal());
        CoinCount other = new CoinCount();
        other.bill5 = 1;
        other.coin200 = 1;
        other.twoHundredBill = 1;
        // Equal counts in every field make equal objects. Setting zeroBill alone then breaks
        // equality.
        assertEquals(count, other);
        other.zeroBill = 1;
        assertFalse(count.equals(other));
    }
}
