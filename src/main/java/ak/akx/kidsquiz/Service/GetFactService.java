/*
 * Declares a call that fetches a DateFact for a given month and day.
 */
package ak.akx.kidsquiz.Service;

import ak.akx.kidsquiz.Model.DateFact;

import androidx.annotation.Keep;

import retrofit2.Call;

@Keep
public interface GetFactService {
    Call<DateFact> getDateFact(int month, int day);
}
