/*
 * Keeps a SQLite table of 1000 badges, badge_000 to badge_999, each with an earned flag. Creation
 * builds and seeds the table. The only handled upgrade, 1 to 2, counts earned rows into
 * GameState.earnedBadgeCount, rebuilds and reseeds the table, then marks that many randomly picked
 * badges earned. Other version pairs change nothing.
 */
package app.badge;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import coins.game.GameState;
import util.RandomGenerator;

import java.util.Locale;
import java.util.Random;

public final class BadgeDatabaseHelper extends SQLiteOpenHelper {

    public BadgeDatabaseHelper(Context context) {
        // Version 2 here is what makes a version 1 database go through onUpgrade.
        super(context, "earned_badge", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE earned_badge(id INTEGER PRIMARY KEY AUTOINCREMENT, badge_name TEXT NOT NULL, earned_flag INTEGER DEFAULT 0);");
        seedBadges(db);
    }

    @Override
    // DB version 1 to 2 migration
    public final void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (oldVersion == 1 && newVersion == 2) {
            String[] selectionArgs = {"1"};
            // The earned count is kept in GameState.earnedBadgeCount because the drop below loses it.
            GameState.earnedBadgeCount =
                    (int) DatabaseUtils.queryNumEntries(db, "earned_badge", "earned_flag = ?", selectionArgs);

            db.execSQL("DROP TABLE earned_badge;");
            db.execSQL("CREATE TABLE earned_badge(id INTEGER PRIMARY KEY AUTOINCREMENT, badge_name TEXT NOT NULL, earned_flag INTEGER DEFAULT 0);");
            seedBadges(db);

            // Randomly award the same number of badges among the freshly seeded ones.
            int awardedBadges = 0;
            Random rand = new RandomGenerator();
            // The update only matches a badge whose flag is still 0, so a repeated pick adds 0 and
            // each newly earned badge adds 1. With a count of 3, the loop ends after three
            // distinct names are marked.
            while (awardedBadges < GameState.earnedBadgeCount) {
                ContentValues values = new ContentValues();
                // Three-digit formatting matches the seeded names, so 7 becomes badge_007.
                String badgeName = "badge_" + String.format(Locale.ROOT, "%03d", rand.nextInt(1000));
                values.put("earned_flag", 1);

                // Mark the randomly picked badge as earned if it isn't already
                String whereClause = "badge_name=? AND earned_flag=0";
                String[] args = {badgeName};
                int rowsaffected = db.update(
                        "earned_badge",         // Table name
                        values,                 // Badge content values
                        whereClause,            // Where clause
                        args);                  // Args
                awardedBadges += rowsaffected;

            }
        }
    }

    public static void seedBadges(SQLiteDatabase db) {
        for (int i = 0; i < 1000; i++) {
            // For i = 42 the name is badge_042; earned_flag takes the column default of 0.
            String name = "badge_" + String.format(Locale.ROOT, "%03d", i);
            ContentValues values = new ContentValues();
            values.put("badge_name", name);
            db.insert("earned_badge", null, values);
        }
    }
}
