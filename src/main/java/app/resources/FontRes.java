/*
 * Holds integer resource IDs for bundled fonts, one consecutive value per font.
 */
package app.resources;

public final class FontRes {

  public final static int open_sauce_one = 2131230720;
  public final static int open_sauce_one_bold = 2131230721;
  public final static int open_sauce_one_light = 2131230722;
  public final static int open_sauce_one_regular = 2131230723;
  public final static int raleway_black = 2131230724;
}
