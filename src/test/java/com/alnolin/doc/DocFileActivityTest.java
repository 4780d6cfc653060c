/*
 * Drives DocFileActivity end to end under Robolectric: each test gives it a document type and
 * either a download address on a stub server or a local file path, waits for it to finish and
 * start the web screen, then checks the HTML file that screen loads. Output for .xls and .doc is
 * read as GB2312 and for .docx and .xlsx as UTF-8, so the tests also pin the encoding each
 * converter writes. Broken or missing input must end in a toast, a finishing converter and no web
 * screen.
 */
package com.alnolin.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Documents are converted to HTML and shown in the web view. */
@RunWith(RobolectricTestRunner.class)
public class DocFileActivityTest {

    /**
     * Each intent carries exactly one source extra, EXTRA_DOWNLOAD_URL or
     * EXTRA_NATIVE_DOCUMENT_PATH, beside the type.
     */
    private static Intent open(DocFileActivity.DocType type, String extra, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), DocFileActivity.class)
                .putExtra(DocFileActivity.EXTRA_FILE_TYPE, type)
                .putExtra(extra, value);
    }

    /** Runs the converter screen, then the web screen it opens; answers the HTML shown (in its charset). */
    private static String shownHtml(Intent intent, String charset) throws Exception {
        DocFileActivity converter = Robolectric.buildActivity(DocFileActivity.class, intent).setup().get();
        List<Intent> next = new ArrayList<>();
        // The check passed to AppWait.until stores the first started intent and reports true once
        // one exists, so the helper also covers converters that start the web screen after setup()
        // has returned.
        AppWait.until(() -> {
            Intent i = shadowOf(converter).getNextStartedActivity();
            if (i != null) next.add(i);
            return !next.isEmpty();
        });
        // The converter must close itself once it has handed over to the web screen.
        assertTrue(converter.isFinishing());
        DocWebActivity web = Robolectric.buildActivity(DocWebActivity.class, next.get(0)).setup().get();
        // The web screen must load exactly the file named in its intent, as a file URL.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        String path = next.get(0).getStringExtra(DocWebActivity.EXTRA_HTML_FILE_PATH);
        assertEquals("file:///" + path, url);
        // The bytes are decoded with the charset the caller names; a wrong charset would garble
        // the Chinese text and fail the contains checks.
        return new String(Files.readAllBytes(new File(path).toPath()), charset);
    }

    @Test
    public void downloadedXlsIsShownAsATable() throws Exception {
        // Each test starts its own stub servers; a stored file is served at host() +
        // "/FileChannel?filename=" + its name.
        StubServers servers = StubServers.start();
        // A one-sheet workbook with two cells in row 0 is enough for the check: both a table tag
        // and the second cell's text must appear.
        HSSFWorkbook book = new HSSFWorkbook();
        Sheet sheet = book.createSheet("工单");
        sheet.createRow(0).createCell(0).setCellValue("车牌号");
        sheet.getRow(0).createCell(1).setCellValue("沪A12345");
        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        book.write(xls);
        servers.uhf.store().putFile("orders.xls", xls.toByteArray());

        String html = shownHtml(open(DocFileActivity.DocType.XLS, DocFileActivity.EXTRA_DOWNLOAD_URL,
                servers.uhf.host() + "/FileChannel?filename=orders.xls"), "GB2312");
        assertTrue(html, html.contains("沪A12345"));
        assertTrue(html, html.contains("<table"));
    }

    @Test
    public void downloadedDocIsShownAsHtml() throws Exception {
        StubServers servers = StubServers.start();
        // The .doc is read from a test resource beside this class, since the relative name
        // resolves in this package.
        try (InputStream doc = getClass().getResourceAsStream("notice.doc")) {
            servers.uhf.store().putFile("notice.doc", doc.readAllBytes());
        }
        String html = shownHtml(open(DocFileActivity.DocType.DOC, DocFileActivity.EXTRA_DOWNLOAD_URL,
                servers.uhf.host() + "/FileChannel?filename=notice.doc"), "GB2312");
        assertTrue(html, html.contains("保养提醒：请于三月十五日前到店。"));
    }

    @Test
    public void localDocxTextIsShown() throws Exception {
        File docx = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notice.docx");
        // The archive holds only word/document.xml, so the text must come from that entry alone.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                    + "<w:body><w:p><w:r><w:t>保养通知</w:t></w:r></w:p></w:body></w:document>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        String html = shownHtml(open(DocFileActivity.DocType.DOCX, DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH,
                docx.getAbsolutePath()), "UTF-8");
        assertTrue(html, html.contains("保养通知"));
    }

    /**
     * Callers pass the XML without a declaration; this adds it, so each entry is stored as a UTF-8
     * XML part.
     */
    private static void entry(ZipOutputStream zip, String name, String xml) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    @Test
    public void localXlsxCellsAreShownInTheirColumns() throws Exception {
        File xlsx = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stock.xlsx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(xlsx))) {
            entry(zip, "xl/sharedStrings.xml", "<sst><si><t>机油滤清器</t></si></sst>");
            // B1 has no cell while the dimension spans A1:C1, so the row must come out as three
            // cells: shared string 0 in A, a &nbsp; placeholder in B and 12 in C.
            entry(zip, "xl/worksheets/sheet1.xml", "<worksheet><dimension ref=\"A1:C1\"/><sheetData>"
                    + "<row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c><c r=\"C1\"><v>12</v></c></row>"
                    + "</sheetData></worksheet>");
        }
        String html = shownHtml(open(DocFileActivity.DocType.XLSX, DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH,
                xlsx.getAbsolutePath()), "UTF-8");
        assertTrue(html, html.contains("<tr><td>机油滤清器</td><td>&nbsp;</td><td>12</td>"));
    }

    @Test
    public void xlsxRichTextAndFormulaCellsShowTheirOwnText() throws Exception {
        File xlsx = new File(RuntimeEnvironment.getApplication().getFilesDir(), "parts.xlsx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(xlsx))) {
            // Shared string 0 is split into two runs that must be joined into one cell text.
            entry(zip, "xl/sharedStrings.xml", "<sst><si><r><t>机油</t></r><r><t>滤清器</t></r></si>"
                    + "<si><t>刹车片</t></si></sst>");
            entry(zip, "xl/worksheets/sheet1.xml", "<worksheet><dimension ref=\"A1:B2\"/><sheetData>"
                    + "<row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c><c r=\"B1\" t=\"s\"><v>1</v></c></row>"
                    + "<row r=\"2\"><c r=\"A2\" t=\"str\"><f>A1</f><v>合计</v></c><c r=\"B2\"><v>3</v></c></row>"
                    + "</sheetData></worksheet>");
        }
        String html = shownHtml(open(DocFileActivity.DocType.XLSX, DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH,
                xlsx.getAbsolutePath()), "UTF-8");
        assertTrue(html, html.contains("<tr><td>机油滤清器</td><td>刹车片</td><tr><td>合计</td><td>3</td>"));
    }

    /** The converter screen opened on a file that is not a document of the type. */
    private static DocFileActivity openBroken(DocFileActivity.DocType type, String name) throws Exception {
        // The file has the right extension but plain text content, so parsing fails.
        File bad = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(bad.toPath(), "not a document".getBytes(StandardCharsets.UTF_8));
        return Robolectric.buildActivity(DocFileActivity.class,
                open(type, DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH, bad.getAbsolutePath())).setup().get();
    }

    @Test
    public void aBrokenXlsxIsReported() throws Exception {
        DocFileActivity converter = openBroken(DocFileActivity.DocType.XLSX, "broken.xlsx");
        // The toast is checked straight after setup(), with no wait, so a broken local file must
        // be reported by the time setup() returns.
        assertEquals("解析文档错误", ShadowToast.getTextOfLatestToast());
        assertTrue(converter.isFinishing());
        assertEquals(null, shadowOf(converter).getNextStartedActivity());
    }

    @Test
    public void aBrokenDocxIsReported() throws Exception {
        DocFileActivity converter = openBroken(DocFileActivity.DocType.DOCX, "broken.docx");
        assertEquals("解析文档错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(converter).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadClosesTheScreen() throws Exception {
        StubServers servers = StubServers.start();
        // missing.xls is never stored, so the download fails.
        DocFileActivity converter = Robolectric.buildActivity(DocFileActivity.class,
                open(DocFileActivity.DocType.XLS, DocFileActivity.EXTRA_DOWNLOAD_URL,
                        servers.uhf.host() + "/FileChannel?filename=missing.xls")).setup().get();
        // The wait lets the failure be reported after setup() returns; only the prefix is checked,
        // so the rest of the message may vary.
        AppWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
        assertTrue(converter.isFinishing());
    }

    @Test
    public void aBrokenDocumentIsReported() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.xls");
        // Same check for the XLS converter: a local file that is not a workbook ends with the
        // error toast, a finishing screen and no web screen.
        Files.write(bad.toPath(), "not a workbook".getBytes(StandardCharsets.UTF_8));
        DocFileActivity converter = Robolectric.buildActivity(DocFileActivity.class,
                open(DocFileActivity.DocType.XLS, DocFileActivity.EXTRA_NATIVE_DOCUMENT_PATH, bad.getAbsolutePath()))
                .setup().get();
        assertEquals("解析文档错误", ShadowToast.getTextOfLatestToast());
        assertTrue(converter.isFinishing());
        assertEquals(null, shadowOf(converter).getNextStartedActivity());
    }
}
