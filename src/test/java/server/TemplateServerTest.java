package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import cydetec.waeditor.wamaker.newadd.WAMainAPIRequest;
import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesMyCategoryModel;
import digitalclock.wallplive.dispaod.api.MainAPIRequest;
import digitalclock.wallplive.dispaod.api.SeeAllAPIRequest;
import digitalclock.wallplive.dispaod.api.TemplateAPIRequest;
import digitalclock.wallplive.dispaod.mydata.AlldataItem;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;
import digitalclock.wallplive.dispaod.mydata.FetchData;
import digitalclock.wallplive.dispaod.mydata.FetchTemplate;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The template server stand-in answers the app's own Retrofit interfaces from the test catalog.
 */
public class TemplateServerTest {
    private TemplateServer server;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = TemplateServer.start(new File("src/test/resources/catalog"), 0);
        retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoriesCarryTheirTemplates() throws Exception {
        FetchTemplate page = retrofit.create(MainAPIRequest.class).repoGetMainCategory("", "showAllTemplateCategory", 1).execute().body();
        assertNotNull(page);
        assertEquals(Integer.valueOf(1), page.getTotalpage());
        List<AlldataItem> categories = page.getAlldata();
        assertEquals(3, categories.size());
        assertEquals("Digital", categories.get(0).getCat_show_name());
        CatDataItem first = categories.get(0).getCatData().get(0);
        assertEquals("digital_blue", first.getTemplateId());
        assertEquals("0", first.getTemplatePremium());
        assertEquals("1", categories.get(0).getCatData().get(1).getTemplatePremium());
    }

    @Test
    public void templatesByCategoryAndSearch() throws Exception {
        FetchData byCategory = retrofit.create(SeeAllAPIRequest.class).getSeeAllData("", "showTemplateByCategory", 1, "03_neon").execute().body();
        assertEquals(2, byCategory.getAlldata().size());
        FetchData search = retrofit.create(TemplateAPIRequest.class).repoGetTemplate("analog", "showAllTemplate", 1).execute().body();
        assertEquals(1, search.getAlldata().size());
        assertEquals("analog_green", search.getAlldata().get(0).getTemplateId());
    }

    @Test
    public void zipsAreServedAsFiles() throws Exception {
        FetchData byCategory = retrofit.create(SeeAllAPIRequest.class).getSeeAllData("", "showTemplateByCategory", 1, "02_analog").execute().body();
        String zipUrl = byCategory.getAlldata().get(0).getTemplateZipUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(zipUrl).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals(new File("src/test/resources/catalog/templates/02_analog/analog_green.zip").length(), connection.getContentLength());
        try (InputStream in = connection.getInputStream()) {
            assertEquals('P', in.read());
        }
    }

    @Test
    public void editorBackgroundsByCategory() throws Exception {
        WABackgroundTemplatesMyCategoryModel page = retrofit.create(WAMainAPIRequest.class)
                .repoBackgroundTemplateByCategory("", "showBackgroundByCategory", "1", "gradients").execute().body();
        assertNotNull(page);
        assertEquals("Success", page.getMessage());
        assertEquals(2, page.getAlldata().size());
        assertTrue(page.getAlldata().get(0).getBgUrl().endsWith(".png"));
    }
}
