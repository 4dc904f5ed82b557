/*
 * Declares the Retrofit endpoints that fetch background and sticker template data: two return
 * category pages and two return the items inside one named category. Each is a form-encoded POST,
 * and its response is converted into the model type in its Call.
 */
package cydetec.waeditor.wamaker.newadd;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesModel;
import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesMyCategoryModel;
import cydetec.waeditor.wamaker.newadd.sticker.WAStickerTemplatesByCategoryModel;
import cydetec.waeditor.wamaker.newadd.sticker.WAStickerTemplatesModel;

public interface WAMainAPIRequest {

    /**
     * Sends search_tag, tag and currentpage as form fields. All of them are strings, so the caller
     * formats the page number. The returned Call does nothing until it is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("FetchBackgroundCategories.php")
    Call<WABackgroundTemplatesModel> repoBackgroundTemplate(
            @Field("search_tag") String search_tag,
            @Field("tag") String tag,
            @Field("currentpage") String currentpage


    );

    @FormUrlEncoded
    @POST("FetchStickerCategories.php")
    Call<WAStickerTemplatesModel> repoStickerTemplate(
            @Field("search_tag") String search_tag,
            @Field("tag") String tag,
            @Field("currentpage") String currentpage


    );

    /**
     * Takes the same three fields as the category listing, plus category_name, which chooses the
     * category whose backgrounds are returned.
     */
    @FormUrlEncoded
    @POST("FetchBackgroundsByCategory.php")
    Call<WABackgroundTemplatesMyCategoryModel> repoBackgroundTemplateByCategory(
            @Field("search_tag") String search_tag,
            @Field("tag") String tag,
            @Field("currentpage") String currentpage,
            @Field("category_name") String category_name


    );

    /**
     * Mirrors the background-by-category request, posting to the sticker endpoint and decoding
     * into the sticker model.
     */
    @FormUrlEncoded
    @POST("FetchStickersByCategory.php")
    Call<WAStickerTemplatesByCategoryModel> repoStickerTemplateByCategory(
            @Field("search_tag") String search_tag,
            @Field("tag") String tag,
            @Field("currentpage") String currentpage,
            @Field("category_name") String category_name


    );
}
