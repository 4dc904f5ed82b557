/*
 * Declares a Retrofit form-POST to FetchTemplateCategories.php. It sends search_tag, tag and
 * currentpage as url-encoded fields, and the reply is parsed into FetchTemplate.
 */
package digitalclock.wallplive.dispaod.api;

import androidx.annotation.Keep;

import digitalclock.wallplive.dispaod.mydata.FetchTemplate;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface MainAPIRequest {
    @FormUrlEncoded
    @POST("FetchTemplateCategories.php")
    Call<FetchTemplate> repoGetMainCategory(@Field("search_tag") String search_tag,
                                            @Field("tag") String tag,
                                            @Field("currentpage") int currentpage);

}
