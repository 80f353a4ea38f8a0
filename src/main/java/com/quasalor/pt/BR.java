/*
 * Constant integer ids numbered 0 to 6, one per name, with _all taking 0.
 */
package com.quasalor.pt;

public class BR {
  public static final int _all = 0;

  public static final int isSelect = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int photoViewModel = 4;

  public static final int privacyTitle = 5;

  public static final int viewModel = 6;
}
