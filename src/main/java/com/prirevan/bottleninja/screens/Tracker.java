/*
 * Names for pages and ad events that are passed to the analytics tracker.
 */
package com.prirevan.bottleninja.screens;

public class Tracker
{
	public static final String MAINPAGE = "mainpage";
	public static final String FRONTPAGE = "frontpage";
	public static final String MIDDLEPAGE = "middlepage";
	public static final String MORE = "more";
	public static final String HIGHSCORE = "highscore";

	/**
	 * Mutable and shared. It starts at the main page, and the ad wrapper logs whichever value was
	 * last assigned.
	 */
	public static String CURRENT_PAGE = MAINPAGE;
	
	
	public static final String CATEGORY_AD = "category_ad";
	public static final String ACTION_AD_SHOW = "adsense_show";
	public static final String ACTION_AD_CLICK = "adsense_click";
}
