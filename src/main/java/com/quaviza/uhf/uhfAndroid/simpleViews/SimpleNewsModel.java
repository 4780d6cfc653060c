/*
 * Holds a simple article made of a screen title, a headline, a subtitle and an ordered list of
 * HTML paragraphs and images, and turns it into JSON or a complete HTML page. Callers build it
 * with the chaining add methods and pass it as JSON under KEY_SIMPLE_NEWS_MODEL. The receiver
 * rebuilds it with newFromJson and renders it with toHtml.
 */
package com.quaviza.uhf.uhfAndroid.simpleViews;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SimpleNewsModel {

	public static final String KEY_SIMPLE_NEWS_MODEL = "KEY_SIMPLE_NEWS_MODEL";
	public static final String TYPE_HTML = "TYPE_HTML";
	public static final String TYPE_IMAGE = "TYPE_IMAGE";

	/**
	 * One content block: type is TYPE_HTML or TYPE_IMAGE, content is the HTML text or the image
	 * URL, and tips is an optional caption.
	 */
	public static class contents_t {
		public String type;
		public String content;
		public String tips;

		public contents_t() {
			super();
		}

		public contents_t(String type, String content, String tips) {
			super();
			this.type = type;
			this.content = content;
			this.tips = tips;
		}

	}

	/**
	 * The viewer shows this as the screen title; toHtml does not use it.
	 */
	public String viewTitle;
	
	public String newsTitle;

	public String newsSubTitle;

	public List<contents_t> newsContents = new ArrayList<SimpleNewsModel.contents_t>();

	public SimpleNewsModel addHtml(String html) {
		newsContents.add(new contents_t(TYPE_HTML, html, null));
		return this;
	}

	public SimpleNewsModel addImage(String url) {
		return addImage(url, null);
	}

	public SimpleNewsModel addImage(String url, String tips) {
		newsContents.add(new contents_t(TYPE_IMAGE, url, tips));
		return this;
	}

	public void clearContents() {
		newsContents.clear();
	}

	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public static SimpleNewsModel newFromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, SimpleNewsModel.class);
	}

	public String toHtml() {
		StringBuffer _html = new StringBuffer();

		_html.append("<meta name='viewport' content='width=device-width, initial-scale=1' />");

		_html.append("<meta http-equiv='Content-Type' content='text/html; charset=utf-8' /><html>");
		_html.append("<style>img{max-width: 100%;height: auto;width: auto\\9; } h2{margin:0}</style>\r\n");

		_html.append("<body style='background-color:#FFFFFF'>     <h2>");
		_html.append(newsTitle);
		_html.append("</h2><small><small><font color='gray'>");
		_html.append(newsSubTitle);
		_html.append("</font></small></small>");

		// Blocks render in insertion order. For example, addHtml("Hi").addImage("a.png", "cap")
		// yields <p>Hi</p>, then a centered a.png, then "cap" in gray. A block with any other type
		// is skipped.
		for (contents_t _c : newsContents) {
			if (_c.type.equals(TYPE_HTML)) {
				_html.append("<p>");
				_html.append(_c.content);
				_html.append("</p>\r\n");
			} else if (_c.type.equals(TYPE_IMAGE)) {
				if (_c.tips == null) {
					_html.append("<center><img src='");
					_html.append(_c.content);
					_html.append("'  /></center>\r\n");
				} else {
					_html.append("<center><img src='");
					_html.append(_c.content);
					_html.append("'  /></center>\r\n<font color='gray'>");
					_html.append(_c.tips);
					_html.append("</font>\r\n");
				}
			}
		}

		_html.append(" \r\n</body></html>\r\n");
		return _html.toString();
	}

}
