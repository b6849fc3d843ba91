// Stand-in for Matisse (com.zhihu.matisse): the Glide-backed thumbnail loader (unused by the system picker).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
