package ak.akx.kidsquiz.Database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Fills a newly created database with the topics and questions in assets/quiz_seed.txt: "T|..." lines
 * are topics, "Q|..." lines questions, any other line is skipped. Room calls onCreate only when the
 * database file is first created, so the seed is loaded once.
 */
public final class QuizSeed extends RoomDatabase.Callback {

  public static final String FILE = "quiz_seed.txt";

  public final Context context;

  public QuizSeed(Context context) {
    this.context = context;
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(context.getAssets().open(FILE), StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null; ) {
        // The -1 limit keeps trailing empty fields: "a|b|" gives three fields, not two, so the
        // value count still fits the placeholders.
        final String[] fields = line.split("\\|", -1);
        // Drops the tag. A T line must then carry nine values and a Q line six, one per
        // placeholder.
        final Object[] values = Arrays.copyOfRange(fields, 1, fields.length);
        // A blank line splits to one empty field and matches neither tag.
        if (fields[0].equals("T")) {
          db.execSQL("INSERT INTO `Topic` (`id`,`index`,`name`,`type`,`conType`,`min_xp`,`time`,`desc`,`query`,`updatedOn`,`deletedOn`) VALUES (?,?,?,?,?,?,?,?,?,'0','0')", values);
        } else if (fields[0].equals("Q")) {
          db.execSQL("INSERT INTO `Question` (`id`,`topic`,`level`,`question`,`answer`,`w_ans`) VALUES (?,?,?,?,?,?)", values);
        }
      }
    } catch (IOException e) {
      // onCreate cannot throw a checked exception, so a missing or unreadable seed file is
      // rethrown unchecked.
      throw new IllegalStateException("Cannot read " + FILE, e);
    }
  }
}
