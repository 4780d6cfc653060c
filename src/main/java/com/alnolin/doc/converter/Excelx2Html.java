/*
 * Converts an .xlsx workbook, read as a zip archive, into one HTML file with a bordered table per
 * worksheet entry, written into tempDic. generateHtmlFile first loads the shared string table into
 * a list, then streams each sheet XML with a pull parser and writes rows and cells as it goes. The
 * shared strings must be loaded first because string cells store only an index into that list.
 * Gaps in row numbers and cell positions are filled with non-breaking-space cells, using
 * columnToIdx to turn cell references such as "C4" into 1-based column numbers. Archive and I/O
 * failures surface as GenerateException.
 */
package com.alnolin.doc.converter;

import android.text.TextUtils;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

public class Excelx2Html extends AbstractDoc2Html {

    public Excelx2Html(File source, File cacheDic) {
        super(source, cacheDic);
    }

    @Override
    public String generateHtmlFile() throws GenerateException {
        File htmlFile;
        FileOutputStream fos = null;
        try {
            //缓存目录后拼接源文件名称
            htmlFile = new File(tempDic.getAbsolutePath().concat(File.separator).concat(sourceFile.getName()).concat(".html"));
            if (!htmlFile.exists())
                htmlFile.createNewFile();
            fos = new FileOutputStream(htmlFile);
            byte[] html_begin, table_begin, table_end, tr_begin, tr_end, td_begin
                    , none_value, td_end, html_end, caption_begin, caption_end;
            // Tags are encoded with getBytes(), which uses the platform default charset (UTF-8 on
            // Android), matching the meta charset declaration.
            html_begin = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\"http://www.w3.org/TR/html4/loose.dtd\"><html><meta charset=\"utf-8\"><head></head><body>".getBytes();
            table_begin = "<table style=\"border-collapse:collapse\" cellpadding = 10 border=1 bordercolor=\"black\">".getBytes();
            table_end = "</table>".getBytes();
            tr_begin = "<tr>".getBytes();
            tr_end = "</tr>".getBytes();
            td_begin = "<td>".getBytes();
            none_value = "&nbsp;".getBytes();
            td_end = "</td>".getBytes();
            html_end = "</body></html>".getBytes();
            caption_begin = "<h1>".getBytes();
            caption_end = "</h1>".getBytes();

            //先取共享字符串表
            ArrayList<String> sharedStringList = new ArrayList<String>();
            ZipFile xlsxZipFile = null;
            try {
                fos.write(html_begin);
                xlsxZipFile = new ZipFile(sourceFile);
                // Shared strings are looked up at the standard xl/ path first, then at the archive
                // root; a workbook with neither still converts as long as no cell is typed "s".
                ZipEntry sharedStrings = xlsxZipFile.getEntry("xl/sharedStrings.xml");
                if (sharedStrings == null)
                    sharedStrings = xlsxZipFile.getEntry("sharedStrings.xml");
                if (sharedStrings != null) {
                    InputStream sharedStringsInput = xlsxZipFile.getInputStream(sharedStrings);
                    XmlPullParser sharedStringsParser = Xml.newPullParser();
                    sharedStringsParser.setInput(sharedStringsInput, "utf-8");
                    int event = sharedStringsParser.getEventType();
                    String name;
                    // Each si element becomes one list entry, so the list index equals the shared
                    // string index used by sheet cells; text from all its t children (rich-text
                    // runs) is concatenated, while t elements inside rPh phonetic hints are
                    // skipped through inPhonetic.
                    StringBuilder siText = new StringBuilder();
                    boolean inPhonetic = false;
                    while (event != XmlPullParser.END_DOCUMENT) {
                        switch (event) {
                            case XmlPullParser.START_TAG:
                                name = sharedStringsParser.getName();
                                if (name.equalsIgnoreCase("si")) {
                                    siText = new StringBuilder();
                                } else if (name.equalsIgnoreCase("rPh")) {
                                    inPhonetic = true;
                                } else if (name.equalsIgnoreCase("t") && !inPhonetic) {
                                    // nextText leaves the parser on the closing t tag, so the
                                    // next() below moves past it without re-entering this branch.
                                    siText.append(sharedStringsParser.nextText());
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                name = sharedStringsParser.getName();
                                if (name.equalsIgnoreCase("si")) {
                                    sharedStringList.add(siText.toString());
                                } else if (name.equalsIgnoreCase("rPh")) {
                                    inPhonetic = false;
                                }
                                break;
                            default:
                                break;
                        }
                        event = sharedStringsParser.next();
                    }
                }
                // Entries are visited in archive order, and any entry whose name contains "sheet"
                // and ends with .xml is treated as a worksheet; the sheetN caption numbers follow
                // that visiting order.
                Enumeration<? extends ZipEntry> xlsxZipEntries = xlsxZipFile.entries();
                int sheetCount = 1;//表示当前的sheet页数
                String cellValue = null;//单元格值
                int columnSize = 0;//列数
                int columnCounter = 0;//列遍历计数器
                int rowCounter = 0;//行遍历计数器
                // isS is set on each c tag and read by the v tag that follows it, so it carries
                // the cell type across parser events.
                boolean isS = false;//isS==true,值从字符串查找
                while (xlsxZipEntries.hasMoreElements()) {
                    //循环遍历zip文件里的xml文件,找出sheet页解析,生成表格
                    ZipEntry entry = xlsxZipEntries.nextElement();
                    if (entry.getName().contains("sheet") && entry.getName().endsWith(".xml")) {
                        InputStream sheetInput = xlsxZipFile.getInputStream(entry);
                        XmlPullParser sheetParser = Xml.newPullParser();
                        sheetParser.setInput(sheetInput, "utf-8");
                        int event = sheetParser.getEventType();
                        fos.write(table_begin);
                        fos.write(("<caption align=\"top\">sheet" + sheetCount + "</caption>").getBytes());
                        sheetCount++;
                        //每个sheet页重新计数
                        columnSize = 0;
                        columnCounter = 0;
                        rowCounter = 0;
                        /*
                         *事件触发遍历
                         *START_DOCUMENT 0
                         *END_DOCUMENT 1
                         *START_TAG 2
                         *END_TAG 3
                         */
                        while (event != XmlPullParser.END_DOCUMENT) {
                            switch (event) {
                                case XmlPullParser.START_TAG:
                                    String tag = sheetParser.getName();
                                    if (tag.equalsIgnoreCase("dimension")) {
                                        String REF = sheetParser.getAttributeValue(null, "ref");
                                        if (REF != null) {
                                            // For ref "A1:C5" the part after the colon, "C5",
                                            // gives the last column; characters above 64 ('@') are
                                            // letters mapped A=1, B=2, and the rest are row
                                            // digits. A ref without a colon leaves columnSize at
                                            // 0, so that sheet gets no padding cells.
                                            String str[] = REF.split(":");
                                            if (str.length > 1 && str[1] != null) {
                                                char wordS[] = str[1].toCharArray();
                                                ArrayList cols = new ArrayList();
                                                ArrayList nums = new ArrayList();
                                                for (int x = 0; x < wordS.length; x++) {
                                                    if (wordS[x] > 64)//@是64
                                                        cols.add((char) (wordS[x] - '@'));//'A'-->1
                                                    else
                                                        nums.add(wordS[x]);
                                                }
                                                int index0, index1;
                                                index0 = cols.size() - 1;
                                                index1 = index0;
                                                // Base-26 sum from the rightmost letter: "AB" gives
                                                // 2*1 + 1*26 = 28.
                                                for (; index1 >= 0; index1--) {
                                                    columnSize += (int) Math.pow(26, index0 - index1) * ((Character) cols.get(index1)).charValue();
                                                    //26进制
                                                }
                                                //行号部分须为数字
                                                Object[] numArray = nums.toArray();
                                                char[] rowChars = new char[numArray.length];
                                                for (int x = 0; x < numArray.length; x++) {
                                                    rowChars[x] = (Character) numArray[x];
                                                }
                                                Integer.valueOf(String.copyValueOf(rowChars)).intValue();
                                            }
                                        }
                                    } else if (tag.equalsIgnoreCase("row")) {
                                        String rowAttr = sheetParser.getAttributeValue(null, "r");
                                        // Without an r attribute the row is taken as the next one
                                        // in sequence.
                                        int rowIndex = rowAttr != null ? Integer.valueOf(rowAttr) : rowCounter + 1;
                                        fos.write(tr_begin);//表格行模块开始.循环添加行结构
                                        rowCounter++;
                                        columnCounter = 0;
                                        // Trace: after row 1 (rowCounter 1), a row with r="4"
                                        // raises rowCounter to 2, then this loop writes two filler
                                        // rows of columnSize empty cells for rows 2 and 3, leaving
                                        // the open tr for row 4 with rowCounter at 4.
                                        while (rowCounter < rowIndex) {//空行处理
                                            for (int x = 0; x < columnSize; x++) {
                                                fos.write(td_begin);
                                                fos.write(none_value);
                                                fos.write(td_end);
                                            }
                                            fos.write(tr_end);
                                            fos.write(tr_begin);
                                            rowCounter++;
                                        }
                                    } else if (tag.equalsIgnoreCase("c")) {
                                        String type = sheetParser.getAttributeValue(null, "t");
                                        String position = sheetParser.getAttributeValue(null, "r");
                                        // A position such as "C4" gives cellIndex 3; with
                                        // columnCounter at 0, the loop writes two empty cells for
                                        // A and B so the value lands in the third td. A missing r
                                        // gives 0 and skips the padding.
                                        int cellIndex = columnToIdx(position);
                                        while (columnCounter < cellIndex - 1) {
                                            fos.write(td_begin);
                                            fos.write(none_value);
                                            fos.write(td_end);
                                            columnCounter++;
                                        }//空白单元格处理
                                        // A t of "s" marks the following v as a shared string
                                        // index; any other type, or none, makes the raw value be
                                        // written.
                                        if (!"s".equals(type)) {
                                            System.out.println(isS + "没有");
                                            isS = false;
                                        } else {
                                            isS = true;
                                            System.out.println(isS + "有");
                                        }
                                    } else if (tag.equalsIgnoreCase("v")) {
                                        // nextText returns the v content and moves to its end tag;
                                        // columnCounter counts the cells written, so the leading
                                        // padding and the row-end padding stay aligned.
                                        cellValue = sheetParser.nextText();
                                        columnCounter++;//列计数器需要自增
                                        fos.write(td_begin);//表格单元格模块开始.循环添加单元格结构
                                        if (cellValue != null) {
                                            if (isS) {
                                                // Values are HTML-escaped before writing, so cell
                                                // text such as "<" becomes an entity instead of
                                                // markup.
                                                fos.write(TextUtils.htmlEncode(sharedStringList.get(Integer.parseInt(cellValue)))
                                                        .getBytes());
                                            } else {
                                                fos.write(TextUtils.htmlEncode(cellValue).getBytes());
                                            }
                                        } else {
                                            fos.write(none_value);
                                        }
                                        fos.write(td_end);//表格单元格模块结束
                                    }
                                    break;
                                case XmlPullParser.END_TAG:
                                    if (sheetParser.getName().equalsIgnoreCase("row")) {
                                        if (cellValue != null) {
                                            // Pads the row out to the dimension width: with
                                            // columnSize 3 and one value written, two empty cells
                                            // follow. The check uses cellValue, which holds the
                                            // last v read so far in the whole conversion, so this
                                            // padding is skipped only until the first value
                                            // appears.
                                            while (columnCounter < columnSize) {
                                                fos.write(td_begin);
                                                fos.write(none_value);
                                                fos.write(td_end);
                                                columnCounter++;
                                            }
                                            columnCounter = 0;
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                            event = sheetParser.next();
                        }
                        fos.write(table_end);
                    }
                }
                fos.write(html_end);
            } catch (ZipException e) {
                e.printStackTrace();
                throw new GenerateException(e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                throw new GenerateException(e.getMessage());
            } finally {
                if (xlsxZipFile != null)
                    try {
                        xlsxZipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
            return htmlFile.getAbsolutePath();
        } catch (GenerateException e) {
            throw e;
        } catch (Exception ex) {
            System.out.println("readAndWrite Exception");
        } finally {
            // Releases the output file handle on every path; the zip archive is closed separately
            // in the inner finally.
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return null;
    }

    /**
     * xlsx文件列号转成数字，从1开始，例如：A>1,B>2,AA->27,
     *
     * @param idd 文件列号
     * @return 对应列号的数字
     */
    private int columnToIdx(String idd) {
        // A null reference maps to 0, so the caller writes no leading padding cells.
        if (idd == null) return 0;
        char wordS[] = idd.toCharArray();
        ArrayList cols = new ArrayList();
        for (int x = 0; x < wordS.length; x++) {
            // Characters at or below 64, i.e. row digits, are dropped, so "AA27" uses only "AA".
            if (wordS[x] > 64)//@是64
                cols.add((char) (wordS[x] - '@'));
        }
        int index0, index1, column;
        index0 = cols.size() - 1;
        column = 0;
        index1 = index0;
        // Base-26 accumulation from the rightmost letter: "AA" gives 1 + 1*26 = 27.
        for (; index1 >= 0; index1--) {
            column += (int) Math.pow(26, index0 - index1) * ((Character) cols.get(index1)).charValue();
        }
        return column;
    }
}
