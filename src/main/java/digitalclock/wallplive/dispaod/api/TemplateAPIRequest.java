/*
 * Declares a Retrofit form-POST to FetchTemplates.php that sends search_tag, tag and currentpage
 * as url-encoded fields. SearchMainActivity uses it to load one page of results as FetchData.
 */
package digitalclock.wallplive.dispaod.api;

import androidx.annotation.Keep;

import digitalclock.wallplive.dispaod.mydata.FetchData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface TemplateAPIRequest {
    @FormUrlEncoded
    @POST("FetchTemplates.php")
    Call<FetchData> repoGetTemplate(@Field("search_tag") String search_tag,
                                    @Field("tag") String tag,
                                    @Field("currentpage") int currentpage);
}
