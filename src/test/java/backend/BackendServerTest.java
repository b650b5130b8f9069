/*
 * Starts the backend on a free port with its default data before each test, stops it after, and
 * talks to it over plain HTTP. call sends an optional UTF-8 JSON body with a test token header and
 * parses the answer as one JSON object.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend replacement's rules: votes are recorded and answered, feeds are paged. */
public class BackendServerTest {

    private BackendServer backend;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        backend = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA));
    }

    @After
    public void stop() {
        backend.stop();
    }

    private JsonObject call(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("INPL-TOKEN", "test");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an error status, so any failed request fails the
        // test.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void voteChangesTheCounts() throws IOException {
        JsonObject before = call("GET", "poll/get-question,qId,501,srv,wydarzenia", null)
                .getAsJsonObject("data").getAsJsonObject("quiz");
        int total = before.get("totalVotes").getAsInt();
        float noShare = before.getAsJsonObject("answers").getAsJsonObject("2").get("percent").getAsFloat();
        // Answer 2's vote count is recovered from its percent share: 25 percent of 40 votes gives
        // 10.
        int noVotes = Math.round(noShare / 100f * total);

        call("POST", "poll/response", "{\"qId\":501,\"srv\":\"wydarzenia\",\"questionId\":9001,\"answerIds\":[2]}");

        JsonObject after = call("GET", "poll/get-question,qId,501,srv,wydarzenia", null)
                .getAsJsonObject("data").getAsJsonObject("quiz");
        assertEquals(total + 1, after.get("totalVotes").getAsInt());
        float share = after.getAsJsonObject("answers").getAsJsonObject("2").get("percent").getAsFloat();
        // One more vote for answer 2 must recover as one more: 11 of 41 votes is about 26.83
        // percent, which rounds back to 11.
        assertEquals(noVotes + 1, Math.round(share / 100f * (total + 1)));
    }

    @Test
    public void pagingAnswersTheAskedPage() throws IOException {
        // One page of 100 stands as the whole feed, so the checks hold only for a feed of 10 to
        // 100 items.
        JsonArray all = call("GET", "v1/feed/kraj/1?packNo=1&packSize=100", null).getAsJsonArray("data");
        JsonArray second = call("GET", "v1/feed/kraj/1?packNo=2&packSize=5", null).getAsJsonArray("data");
        assertEquals(5, second.size());
        // Page 2 of size 5 starts at the sixth item, so pages count from 1.
        assertEquals(all.get(5), second.get(0));
        assertEquals(all.get(9), second.get(4));
        // Ceiling division: 23 items give (23 + 4) / 5 = 5 pages, the last holding 23 - 20 = 3.
        int lastPage = (all.size() + 4) / 5;
        assertEquals(all.size() - (lastPage - 1) * 5,
                call("GET", "v1/feed/kraj/1?packNo=" + lastPage + "&packSize=5", null).getAsJsonArray("data").size());
        // A page past the end answers an empty list, not an error.
        assertEquals(0, call("GET", "v1/feed/kraj/1?packNo=" + (lastPage + 1) + "&packSize=5", null)
                .getAsJsonArray("data").size());
    }
}
