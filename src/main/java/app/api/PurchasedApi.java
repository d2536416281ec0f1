/*
 * Declares a single Retrofit form POST that returns purchased apps as a list of AppBean.
 */
package app.api;

import com.lorrenia.mgps.dto.AppBean;
import com.lorrenia.mgps.dto.ResultMainBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PurchasedApi {
    /**
     * Each args entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST("/user/purchased")
    Call<ResultMainBean<List<AppBean>>> getPurchasedApps(@FieldMap Map<String, String> args);
}
