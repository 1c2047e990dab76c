/*
 * Drives the download request against a loopback server that honours the Range header, and tests
 * the unzip helper on its own. zip builds a one-entry archive holding "hello" at pkg/assets/a.txt
 * and writes it as src.zip in the given folder. The resume test seeds half the archive under the
 * name the downloader uses for a partial file. It then checks that only the rest is requested, the
 * entry is unpacked, a sign file is written and the emitted file no longer exists.
 */
package com.evvavo.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.utils.HttpUtil;
import com.evvavo.http.utils.ZipTool;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadRequestTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static File zip(File dir) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            zos.putNextEntry(new ZipEntry("pkg/assets/a.txt"));
            zos.write("hello".getBytes());
        }
        File f = new File(dir, "src.zip");
        Files.write(f.toPath(), bos.toByteArray());
        return f;
    }

    @Test
    public void resumesFromThePartialFileThenUnzipsAndSigns() throws Exception {
        byte[] zip = Files.readAllBytes(zip(tmp.newFolder()).toPath());
        List<String> ranges = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Every request here must carry a Range header. Keeping only its digits turns
            // "bytes=123-" into offset 123, and the server answers 206 with the bytes from there.
            int from = Integer.parseInt(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(206, zip.length - from);
            try (OutputStream os = ex.getResponseBody()) { os.write(zip, from, zip.length - from); }
        });
        server.start();
        File dir = tmp.newFolder();
        int half = zip.length / 2;
        // The partial file sits in the target folder, named by the md5 of the URL path "/p.zip";
        // with half the bytes present, the download has to resume at that offset.
        Files.write(new File(dir, HttpUtil.md5("/p.zip")).toPath(), Arrays.copyOf(zip, half));

        File out = YogaHttp.download("http://127.0.0.1:" + server.getAddress().getPort() + "/p.zip")
                .zipDirectory(new ZipTool.ZipDirectory(ZipTool.TYPE_SESSION_APK, dir))
                .generateObservable(dir).blockingFirst();
        server.stop(0);

        // Exactly one request was made, starting at the partial file's length; a 200-byte archive,
        // for example, gives "bytes=100-".
        assertEquals(Arrays.asList("bytes=" + half + "-"), ranges);
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "pkg/assets/a.txt").toPath())));
        assertTrue(new File(dir, ZipTool.SIGN_FILE_NAME).length() > 0);
        assertFalse(out.exists());
    }

    @Test
    public void unzipReportsBytesDoneOutOfTotal() throws Exception {
        File dir = tmp.newFolder();
        List<String> calls = new ArrayList<>();
        // The callback receives total, current and percentage.
        ZipTool.upZipFile(zip(dir), new ZipTool.ZipDirectory(ZipTool.TYPE_MUSIC_ZIP, dir),
                (total, current, progress) -> calls.add(total + "/" + current + "/" + progress), 100, 10);
        // For the 5-byte entry it reports 5 of 10 at 50, then a final 10 of 10 at 100.
        assertEquals(Arrays.asList("10/5/50", "10/10/100"), calls);
    }
}
