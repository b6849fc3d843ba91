// Stand-in for Matisse (com.zhihu.matisse): what loads the thumbnails of the picker. The system picker that this
// stand-in opens draws its own, so an engine has nothing to do here.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
