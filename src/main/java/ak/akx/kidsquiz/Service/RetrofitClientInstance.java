/*
 * Lazily builds and caches one Retrofit client for the numbers API base URL, with Gson converting
 * response bodies.
 */
package ak.akx.kidsquiz.Service;

import androidx.annotation.Keep;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public class RetrofitClientInstance {
    public static Retrofit dateFact;

    public static Retrofit getDateFactInstance() {
        // The client is built only on the first call, and later calls return the cached one.
        if (dateFact == null) {
            dateFact = new Retrofit.Builder()
                    .baseUrl("https://numbersapi.p.rapidapi.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return dateFact;
    }
}
