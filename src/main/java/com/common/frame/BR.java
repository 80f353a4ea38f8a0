package com.common.frame;

/**
 * Binding ids of the frame's variables; each equals the app's id of the same name
 * (com.quasalor.pt.BR), as a merged data-binding build gives them.
 */
public class BR {
  public static final int _all = 0;

  public static final int isSelect = 1;

  public static final int listener = 3;

  public static final int viewModel = 6;
}
