public final class BitmapLayer

implements LayerSource

{



  private static int bitmapScale = 2;



  private static final int[] offsets = {};



  static int instanceCount = 0;



  private static String[] labels = {};



  public int bitmapCount;



  public int heightHint;



  public int offsetX;

  public int offsetY;



  public boolean visible;



}
