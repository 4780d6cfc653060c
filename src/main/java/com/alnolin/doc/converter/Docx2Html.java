/*
 * Converts a .docx archive into one HTML file in tempDic by streaming word/document.xml through a
 * pull parser and writing HTML as each element is met. Bold, italic, underline, size, colour and
 * alignment elements set flags or open tags, and the next text element wraps its text and closes
 * all of them. Tables, rows, cells and paragraphs open HTML tags on their start tag and close them
 * on their end tag. Each pic element pulls the next numbered media entry from the archive, and
 * writeDOCXPicture saves it through makePictureFile and links it with an img tag. The method
 * returns the absolute path of the HTML file.
 */
package com.alnolin.doc.converter;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.poi.hwpf.usermodel.Picture;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Docx2Html extends AbstractDoc2Html {
	/**
	 * Names the next extracted picture file and goes up once per saved picture, so pictures land
	 * in pics/0.jpg, pics/1.jpg and so on.
	 */
	private int presentPicture = 0;
	private List<Picture> pictures;

	public Docx2Html(File sourceFile, File tempDic) {
		super(sourceFile, tempDic);
	}

	@Override
	public String generateHtmlFile() throws GenerateException {
		File docxFile;
		FileOutputStream out = null;
		ZipFile zf = null;
		try {
			// 创建输出的html文件
			docxFile = new File(tempDic.getAbsolutePath()
					+ File.separator + sourceFile.getName() + ".html");
			// An existing file with this name is reused, and the FileOutputStream below truncates
			// it.
			if (!docxFile.exists())
				docxFile.createNewFile();
			out = new FileOutputStream(docxFile);
			// 先加一个网页标准头,后面再加</html>

			out.write("<!DOCTYPE>".concat("<html>")
					// 设置编码为utf-8
					.concat("<meta charset=\"utf-8\">").concat("<body>")
					.getBytes());

			// ///////READ DOCX FILE////////////
			zf = new ZipFile(sourceFile);
			InputStream inputStream;
			ZipEntry word = zf.getEntry("word/document.xml");
			inputStream = zf.getInputStream(word); // this input stream have all
													// the information of
													// document in xml string
			XmlPullParser xmlParser = Xml.newPullParser(); // 新建解析Xml的Parser
			xmlParser.setInput(inputStream, "utf-8"); // 设置解析器中的InputStream

			// start reading each element
			boolean run = false;
			// These flags mark styles or tags opened since the last text element, which the next t
			// element must close; run is true only inside an r element, so sz counts only within a
			// run.
			boolean b = false;
			boolean fontsize = false;
			boolean color = false;
			boolean underline = false;
			boolean italic = false;
			boolean alignment = false;
			boolean alignment2 = false;
			boolean table = false;
			// Media entries are numbered from 1, and the count advances at every pic element.
			int pictureCount = 1;

			int event = xmlParser.getEventType(); // 获得Parser当前状态
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {

				case XmlPullParser.START_TAG:
					// Get tag's name (means < tag>)
					String tagName = xmlParser.getName();
					System.out.println(tagName);
					// <r> means there have format (font color, alignment...)
					// below this tag </r>
					if (tagName.equalsIgnoreCase("r"))
						run = true;

					// check underline
					if (tagName.equalsIgnoreCase("u"))
						underline = true;

					// check alignment (center)
					if (tagName.equalsIgnoreCase("jc")) {
						// The alignment comes from the first attribute of jc, so it depends on
						// attribute order; only center and right produce output.
						String align = xmlParser.getAttributeValue(0);
						if (align.equals("center")) {
							alignment = true;
							out.write("<center>".getBytes());
						}
						if (align.equals("right")) {
							alignment2 = true;
							out.write("<div align=\"right\">".getBytes());
						}
					}

					// change color
					if (tagName.equalsIgnoreCase("color")) {
						// The colour is HTML-encoded before it goes into the attribute, and the
						// font tag stays open until the next text element.
						String word_color = xmlParser.getAttributeValue(0);
						out.write(("<font color=\"" + TextUtils.htmlEncode(word_color)
								+ "\">").getBytes());
						color = true;
					}

					if (tagName.equalsIgnoreCase("sz") && run == true) {
						// The value is read from the first attribute and mapped through
						// decideSize; for example, sz 24 gives font size 5.
						int intsize = Integer.valueOf(
								xmlParser.getAttributeValue(0)).intValue();
						String size = "" + this.decideSize(intsize);
						out.write(("<font size=" + size + ">").getBytes());
						fontsize = true;
					}

					// check and draw table
					if (tagName.equalsIgnoreCase("tbl")) {
						out.write(("<table style=\"border-collapse:collapse\" "
								+ " border=1 cellpadding = 10 bordercolor=\"black\">")
								.getBytes());
						table = true;
					}
					if (tagName.equalsIgnoreCase("tr")) {
						out.write("<tr>".getBytes());
					}
					if (tagName.equalsIgnoreCase("tc")) {
						out.write("<td min-width = 20>".getBytes());
					}

					// check picture (jpeg, jpg, png or gif)
					if (tagName.equalsIgnoreCase("pic")) {
						byte[] picturebyte;
						// For the same number the extensions are tried as jpeg, jpg, png, then
						// gif, and the first entry found wins; for example, the third picture
						// tries word/media/image3.jpeg first.
						String JPEGentry = "word/media/image" + pictureCount + ".jpeg";
						String JPGentry = "word/media/image" + pictureCount + ".jpg";
						String PNGentry = "word/media/image" + pictureCount + ".png";
						String GIFentry = "word/media/image" + pictureCount + ".gif";
						ZipEntry pictureEntry = zf.getEntry(JPEGentry);
						if (pictureEntry == null)
							pictureEntry = zf.getEntry(JPGentry);
						if (pictureEntry == null)
							pictureEntry = zf.getEntry(PNGentry);
						if (pictureEntry == null)
							pictureEntry = zf.getEntry(GIFentry);
						if (pictureEntry != null) {
							InputStream in = zf.getInputStream(pictureEntry);

							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							byte[] buffer = new byte[1000];
							int size = 0;
							// The entry is copied into memory in chunks of at most 1000 bytes
							// until read returns -1.
							while ((size = in.read(buffer)) != -1) {
								baos.write(buffer, 0, size);
							}
							in.close();
							baos.close();
							picturebyte = baos.toByteArray();
							Log.i("byteArray", "" + picturebyte);
							if (in != null)
								in.close();
							if (baos != null)
								baos.close();
							writeDOCXPicture(picturebyte, out);
						}
						// The counter advances even when no entry matched, so the numbering keeps
						// pace with the order of pic elements.
						pictureCount++;
					}

					if (tagName.equalsIgnoreCase("b")) {
						b = true;
					}
					// check new paragraph
					if (tagName.equalsIgnoreCase("p") && table == false) {
						out.write("<p>".getBytes());
					}
					if (tagName.equalsIgnoreCase("i")) {
						italic = true;
					}
					// then check <t> means words
					if (tagName.equalsIgnoreCase("t")) {
						if (b == true)
							out.write("<b>".getBytes());
						if (underline == true)
							out.write("<u>".getBytes());
						if (italic == true)
							out.write("<i>".getBytes());
						// nextText reads the text and moves the parser onto the closing t tag, so
						// the loop's next() carries on after it.
						out.write(TextUtils.htmlEncode(xmlParser.nextText())
								.getBytes());
						if (italic == true) {
							out.write("</i>".getBytes());
							italic = false;
						}
						if (underline == true) {
							out.write("</u>".getBytes());
							underline = false;
						}
						if (b == true) {
							out.write("</b>".getBytes());
							b = false;
						}
						// Size, colour and alignment tags close after the first text element that
						// follows them, even if the run or paragraph goes on.
						if (fontsize == true) {
							out.write("</font>".getBytes());
							fontsize = false;
						}
						if (color == true) {
							out.write("</font>".getBytes());
							color = false;
						}
						if (alignment == true) {
							out.write("</center>".getBytes());
							alignment = false;
						}
						if (alignment2 == true) {
							out.write("</div>".getBytes());
							alignment2 = false;
						}
					}
					break;

				case XmlPullParser.END_TAG:
					// if meets end tag, close table, row, cell and paragraph
					String tag = xmlParser.getName();
					if (tag.equalsIgnoreCase("tbl")) {
						out.write("</table>".getBytes());
						table = false;
					}
					if (tag.equalsIgnoreCase("tr")) {
						out.write("</tr>".getBytes());
					}
					if (tag.equalsIgnoreCase("tc")) {
						out.write("</td>".getBytes());
					}
					if (tag.equalsIgnoreCase("p") && table == false) {
						out.write("</p>".getBytes());
					}
					// Leaving a run means later sz elements are ignored until the next r starts.
					if (tag.equalsIgnoreCase("r"))
						run = false;

					break;
				}
				// go to next instruction
				event = xmlParser.next();
			}
			// ///////////////////////////////
			// 结束网页
			out.write("</body></html>".getBytes());
			// On zip, IO or XML failure the exception is printed and thrown on as a GenerateException.
			return docxFile.getAbsolutePath();
		} catch (ZipException e1) {
			e1.printStackTrace();
			throw new GenerateException(e1.getMessage());
		} catch (IOException e2) {
			e2.printStackTrace();
			throw new GenerateException(e2.getMessage());
		} catch (XmlPullParserException e3) {
			e3.printStackTrace();
			throw new GenerateException(e3.getMessage());
		} finally {
			// The output stream and the zip file are closed on every path, including failures.
			if (out != null)
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (zf != null)
				try {
					zf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	private void writeDOCXPicture(byte[] pictureBytes, OutputStream os) {
		// The current presentPicture value names the file, and only then is it incremented. If the
		// path is empty, opening the stream fails, the catch prints a message, and an img with an
		// empty src is still written.
		String filePath = makePictureFile();
		presentPicture++;
		File pictureFile = new File(filePath);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(pictureFile);
			out.write(pictureBytes);
			out.close();
		} catch (Exception e) {
			System.out.println("outputPicture Exception");
		} finally {
			if (out != null)
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		// The src is the absolute file-system path of the saved picture, not a path relative to
		// the HTML file.
		filePath = "<img src=\"" + filePath + "\"";
		filePath += "/>";
		try {
			os.write(filePath.getBytes());
		} catch (Exception e) {
			System.out.println("output Exception");
		}
	}

	/**
	 * Creates a pics folder in tempDic and an empty file named after presentPicture with a .jpg
	 * suffix, whatever the real image format. It returns an empty string when external storage is
	 * not mounted or any step throws.
	 */
	public String makePictureFile() {
		File pictureDic;
		File picturePath;
		String paths;
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			try {
				paths = tempDic.getAbsolutePath()
						+ File.separator + "pics";
				pictureDic = new File(paths);
				if (!pictureDic.exists())
					pictureDic.mkdir();
				picturePath = new File(paths + File.separator + presentPicture
						+ ".jpg");
				if (!picturePath.exists())
					picturePath.createNewFile();
				return picturePath.getAbsolutePath();
			} catch (Exception e) {
				System.out.println("PictureFile Catch Exception");
			}
		}

		return "";
	}

	/**
	 * Maps an sz value, which OOXML gives in half-points, to HTML font sizes 1 to 7. For example,
	 * 8 gives 1, 22 gives 5 and 40 gives 7; zero and negative values fall through to 3.
	 */
	private int decideSize(int size) {
		if (size >= 1 && size <= 8)
			return 1;
		else if (size >= 9 && size <= 11)
			return 2;
		else if (size >= 12 && size <= 14)
			return 3;
		else if (size >= 15 && size <= 19)
			return 4;
		else if (size >= 20 && size <= 29)
			return 5;
		else if (size >= 30 && size <= 39)
			return 6;
		else if (size >= 40)
			return 7;
		else
			return 3;
	}

}
