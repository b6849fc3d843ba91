package com.galbetro.amdoxteachingassistantor;

public class BR {
  public static final int _all = 0;
}
