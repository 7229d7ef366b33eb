/*
 * Static tables of view ids, eleven per denomination, plus eleven margin dimension ids, all filled
 * once in the static initializer. allViewGroups collects the thirteen per-denomination arrays so
 * they can be walked by index, and every array has the same length as marginDimens, so any index
 * from 0 to 10 fits all of them.
 */
package coins.game;

import jp.co.MIVITEC.calceuro.R;

public final class CoinViewIds {
    /**
     * Reassigning one of these public non-final fields after class init leaves allViewGroups
     * pointing at the old array, while changing elements in place is seen through both.
     */
    public static int[] bill50Views;
    public static int[] coin50Views;
    public static int[] bill20Views;
    public static int[] coin20Views;
    public static int[] bill10Views;
    public static int[] coin10Views;
    public static int[] bill5Views;
    public static int[] coin5Views;
    public static int[] coin2Views;
    public static int[] coin1Views;
    public static int[] bill100Views;
    public static int[] coin200Views;
    public static int[] coin100Views;
    /**
     * Order: notes 5, 10, 20, 50 and 100 at indices 0 to 4, then coins 200 down to 1 at indices 5
     * to 12.
     */
    public static int[][] allViewGroups;
    /**
     * Eleven dimension ids, matching each view array in length.
     */
    public static int[] marginDimens;

    static {
        // View ids coin_1_0 to coin_1_10; this array is allViewGroups[12].
        coin1Views = new int[]{
                R.id.coin_1_0,
                R.id.coin_1_1,
                R.id.coin_1_2,
                R.id.coin_1_3,
                R.id.coin_1_4,
                R.id.coin_1_5,
                R.id.coin_1_6,
                R.id.coin_1_7,
                R.id.coin_1_8,
                R.id.coin_1_9,
                R.id.coin_1_10
        };
        // View ids coin_2_0 to coin_2_10, reached as allViewGroups[11].
        coin2Views = new int[]{
                R.id.coin_2_0,
                R.id.coin_2_1,
                R.id.coin_2_2,
                R.id.coin_2_3,
                R.id.coin_2_4,
                R.id.coin_2_5,
                R.id.coin_2_6,
                R.id.coin_2_7,
                R.id.coin_2_8,
                R.id.coin_2_9,
                R.id.coin_2_10
        };
        // View ids coin_5_0 to coin_5_10; stored at allViewGroups[10].
        coin5Views = new int[]{
                R.id.coin_5_0,
                R.id.coin_5_1,
                R.id.coin_5_2,
                R.id.coin_5_3,
                R.id.coin_5_4,
                R.id.coin_5_5,
                R.id.coin_5_6,
                R.id.coin_5_7,
                R.id.coin_5_8,
                R.id.coin_5_9,
                R.id.coin_5_10
        };
        // View ids coin_10_0 to coin_10_10; this array is allViewGroups[9].
        coin10Views = new int[]{
                R.id.coin_10_0,
                R.id.coin_10_1,
                R.id.coin_10_2,
                R.id.coin_10_3,
                R.id.coin_10_4,
                R.id.coin_10_5,
                R.id.coin_10_6,
                R.id.coin_10_7,
                R.id.coin_10_8,
                R.id.coin_10_9,
                R.id.coin_10_10
        };
        // View ids coin_20_0 to coin_20_10, reached as allViewGroups[8].
        coin20Views = new int[]{
                R.id.coin_20_0,
                R.id.coin_20_1,
                R.id.coin_20_2,
                R.id.coin_20_3,
                R.id.coin_20_4,
                R.id.coin_20_5,
                R.id.coin_20_6,
                R.id.coin_20_7,
                R.id.coin_20_8,
                R.id.coin_20_9,
                R.id.coin_20_10
        };
        // View ids coin_50_0 to coin_50_10; stored at allViewGroups[7].
        coin50Views = new int[]{
                R.id.coin_50_0,
                R.id.coin_50_1,
                R.id.coin_50_2,
                R.id.coin_50_3,
                R.id.coin_50_4,
                R.id.coin_50_5,
                R.id.coin_50_6,
                R.id.coin_50_7,
                R.id.coin_50_8,
                R.id.coin_50_9,
                R.id.coin_50_10
        };
        // View ids coin_100_0 to coin_100_10; this array is allViewGroups[6].
        coin100Views = new int[]{
                R.id.coin_100_0,
                R.id.coin_100_1,
                R.id.coin_100_2,
                R.id.coin_100_3,
                R.id.coin_100_4,
                R.id.coin_100_5,
                R.id.coin_100_6,
                R.id.coin_100_7,
                R.id.coin_100_8,
                R.id.coin_100_9,
                R.id.coin_100_10
        };
        // View ids coin_200_0 to coin_200_10, reached as allViewGroups[5], the first coin group.
        coin200Views = new int[]{
                R.id.coin_200_0,
                R.id.coin_200_1,
                R.id.coin_200_2,
                R.id.coin_200_3,
                R.id.coin_200_4,
                R.id.coin_200_5,
                R.id.coin_200_6,
                R.id.coin_200_7,
                R.id.coin_200_8,
                R.id.coin_200_9,
                R.id.coin_200_10
        };
        // View ids bill_5_0 to bill_5_10; this array is allViewGroups[0].
        bill5Views = new int[]{
                R.id.bill_5_0,
                R.id.bill_5_1,
                R.id.bill_5_2,
                R.id.bill_5_3,
                R.id.bill_5_4,
                R.id.bill_5_5,
                R.id.bill_5_6,
                R.id.bill_5_7,
                R.id.bill_5_8,
                R.id.bill_5_9,
                R.id.bill_5_10
        };
        // View ids bill_10_0 to bill_10_10, reached as allViewGroups[1].
        bill10Views = new int[]{
                R.id.bill_10_0,
                R.id.bill_10_1,
                R.id.bill_10_2,
                R.id.bill_10_3,
                R.id.bill_10_4,
                R.id.bill_10_5,
                R.id.bill_10_6,
                R.id.bill_10_7,
                R.id.bill_10_8,
                R.id.bill_10_9,
                R.id.bill_10_10
        };
        // View ids bill_20_0 to bill_20_10; stored at allViewGroups[2].
        bill20Views = new int[]{
                R.id.bill_20_0,
                R.id.bill_20_1,
                R.id.bill_20_2,
                R.id.bill_20_3,
                R.id.bill_20_4,
                R.id.bill_20_5,
                R.id.bill_20_6,
                R.id.bill_20_7,
                R.id.bill_20_8,
                R.id.bill_20_9,
                R.id.bill_20_10
        };
        // View ids bill_50_0 to bill_50_10; this array is allViewGroups[3].
        bill50Views = new int[]{
                R.id.bill_50_0,
                R.id.bill_50_1,
                R.id.bill_50_2,
                R.id.bill_50_3,
                R.id.bill_50_4,
                R.id.bill_50_5,
                R.id.bill_50_6,
                R.id.bill_50_7,
                R.id.bill_50_8,
                R.id.bill_50_9,
                R.id.bill_50_10
        };
        // View ids bill_100_0 to bill_100_10, reached as allViewGroups[4], the last note group.
        bill100Views = new int[]{
                R.id.bill_100_0,
                R.id.bill_100_1,
                R.id.bill_100_2,
                R.id.bill_100_3,
                R.id.bill_100_4,
                R.id.bill_100_5,
                R.id.bill_100_6,
                R.id.bill_100_7,
                R.id.bill_100_8,
                R.id.bill_100_9,
                R.id.bill_100_10
        };
        // Built last because it copies the array references; run before the assignments above, it
        // would hold nulls.
        CoinViewIds.allViewGroups = new int[][]{
                CoinViewIds.bill5Views,
                CoinViewIds.bill10Views,
                CoinViewIds.bill20Views,
                CoinViewIds.bill50Views,
                CoinViewIds.bill100Views,
                CoinViewIds.coin200Views,
                CoinViewIds.coin100Views,
                CoinViewIds.coin50Views,
                CoinViewIds.coin20Views,
                CoinViewIds.coin10Views,
                CoinViewIds.coin5Views,
                CoinViewIds.coin2Views,
                CoinViewIds.coin1Views
        };
        // Same eleven-entry length as each view group, so one index from 0 to 10 can pick both a
        // view and a margin.
        CoinViewIds.marginDimens = new int[]{
                R.dimen.margin_0,
                R.dimen.margin_1,
                R.dimen.margin_2,
                R.dimen.margin_3,
                R.dimen.margin_4,
                R.dimen.margin_5,
                R.dimen.margin_6,
                R.dimen.margin_7,
                R.dimen.margin_8,
                R.dimen.margin_9,
                R.dimen.margin_10
        };
    }
}
