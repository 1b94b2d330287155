// Stand-in for the handset maker's full-screen canvas, which no registry serves: a MIDP 2.0
// Canvas whose full-screen mode is Canvas's own.
package com.hellomoto.fullscreen;

import javax.microedition.lcdui.Canvas;

public abstract class FullCn extends Canvas {
}
