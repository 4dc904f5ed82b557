/*
 * Declares a Retrofit form-POST to FetchTemplatesByCategory.php. It sends search_tag, tag,
 * currentpage and category_name as url-encoded fields, and the reply is parsed into FetchData.
 */
package digitalclock.wallplive.dispaod.api;

import androidx.annotation.Keep;

import digitalclock.wallplive.dispaod.mydata.FetchData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface SeeAllAPIRequest {
    @FormUrlEncoded
    @POST("FetchTemplatesByCategory.php")
    Call<FetchData>
    getSeeAllData(@Field("search_tag") String search_tag,
                  @Field("tag") String tag,
                  @Field("currentpage") int currentpage, @Field("category_name") String category_name);
}
