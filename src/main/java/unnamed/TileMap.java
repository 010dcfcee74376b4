package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Tile map read from a binary file. Layers keep file order and are split at startLayer into those
 * drawn before and after the scene overlays.
 */
public final class TileMap {

	/** Map layers */
	private ObjectMap layers = new ObjectMap();

	/** Defines if the map view will show a "crop" or scrollable view of it. */
	private boolean cameraEnabled;
	/** The layer where the sprite is higher, everything under the line will be "paint" before the sprite, and everything above after it. */
	private String startLayer;
	/** The width and height of each cell */
	public int tileWidth, tileHeight;
	/** The number of cells (columns and rows) that composes this map. */
	private int columns, rows;
	/** Holds all the tile images used on this map. */
	private TileLayer tileImages;
	/** The map grid used for collision checks. */
	public TileGrid grid;
	/** The X index of the upper left pixel currently visible and shown. */
	public int offsetX;
	/** The Y index of the upper left pixel currently visible and shown. */
	public int offsetY;
	/** The total width of this map in pixels. */
	public int pixelWidth;
	/** The total height of this map in pixels. */
	public int pixelHeight;

	/** Scroll buffer that draws the lower tile layers when the camera is enabled. */
	private MapScrollBuffer camera;

	/**
	 * Also draws the layers that are hidden by default.
	 */
	private boolean showHidden = false;
	/**
	 * The scene whose overlays are drawn between the lower and the upper layers.
	 */
	public BaseScene sprite = null;
	/**
	 * Indicates whether the map data has been loaded or not, to avoid trying to draw it yet.
	 */
	private boolean loaded = false;
	
	/** 地图移动方向  */
	public byte moveState;

	public TileMap(boolean camera, String levelLayer) {
		cameraEnabled = camera;
		startLayer = levelLayer;
	}

	/**
	 * Load a map definition from a binary map file.
	 * 
	 * @param mapPath
	 *            The map path inside the JAR (without the filename).
	 * @param mapName
	 *            The filename of the map descriptor.
	 * @throws Exception
	 *             If either the parsing or loading process fail.
	 */
	public final void load(String mapPath, String mapName) throws Exception {
		InputStream in = getClass().getResourceAsStream(mapPath + "/" + mapName);
		DataReader reader = new DataReader(in);

		boolean ok = parseMap(mapPath, reader);

		if (!ok) throw new Exception("map file (" + mapPath + "/" + mapName + ") error!");

		reader.close();
		in.close();
	}

	/**
	 * Gets a map layer by its identification string key.
	 * 
	 * @param key
	 *            The identification string value of the layer.
	 * @return An abstract layer sub-class representing the actual instance of {@link TileMap2}, {@link RegionGrid} or {@link TileGrid}.
	 */
	private HitBox getLayer(String key) {
		return (HitBox) layers.get(key);
	}

	/**
	 * Gets the index of a specific layer with an identification name.
	 * 
	 * @param key
	 *            The identification name of the layer.
	 * @return The zero-based index of that particular layer or -1 if it wasn't found.
	 */
	private int indexOfLayer(String key) {
		return layers.keys.indexOf(key);
	}

	/**
	 * Converts all the backslashes in a string to slashes.
	 * 
	 * @param s
	 *            The string to be converted.
	 * @return The converted string.
	 */
	private static String toUnixPath(String s) {
		int i;
		char c;
		char[] chars = s.toCharArray();
		StringBuffer sb = new StringBuffer();
		for (i = 0; i < chars.length; i++) {
			c = chars[i];
			if (c == '\\') {
				sb.append('/');
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private boolean parseMap(String prefix, DataReader reader) throws Exception {
		int x;
		int y;
		int counter;
		String name;
		Image image;
		byte layerType;
		TileMap2 map;
		RegionGrid objects;
		int cellsPerLine;
		int lines;

		boolean showMap = true;

		// File layout is an int 0x4567 and a UTF name, then four ints (tile width, tile height,
		// columns, rows). Next come a read() count of UTF image names, then a read() count of
		// layers, each a type byte and a UTF name followed by its data.
		int header = reader.readInt();
		if (header != 0x4567) {
			return false; 
		}

		name = reader.readUTF();

		tileWidth = reader.readInt();
		tileHeight = reader.readInt();
		columns = reader.readInt();
		rows = reader.readInt();
		// Example: 40 columns of 16-pixel tiles give pixelWidth 640.
		pixelWidth = columns * tileWidth;
		pixelHeight = rows * tileHeight;

		tileImages = new TileLayer(tileWidth, tileHeight);

		this.grid = new TileGrid(columns, rows, tileWidth, tileHeight);

		if (cameraEnabled) {
			camera = new MapScrollBuffer(tileWidth, tileHeight);
		}

		// 读入图片
		cellsPerLine = reader.read();
		for (counter = 0; counter < cellsPerLine; counter++) {
			name = reader.readUTF();
			// The path is prefix + name with backslashes turned to slashes. No separator is added
			// between them.
			image = Image.createImage(toUnixPath(prefix + name));
			tileImages.setImage(image);
		}

		//读入图层
		cellsPerLine = reader.read();
		for (counter = 0; counter < cellsPerLine; counter++) {
			layerType = reader.readByte();
			switch (layerType) {
				// Type 0 is a tile layer holding rows x columns shorts in row-major order.
				case 0 : {
					name = reader.readUTF();
					map = new TileMap2(columns, rows, tileImages);
					for (y = 0; y < rows; y++) {
						for (x = 0; x < columns; x++) {
							map.setCell(x, y, reader.readShort());
						}
					}
					// Tile layers up to and including startLayer go into the camera buffer.
					// startLayer itself is included because addLayer runs before the name check
					// clears showMap.
					layers.put(name, map);
					// 添加地图层
					if (showMap && cameraEnabled) {
						camera.addLayer(map);
					}
					if (name.equals(startLayer)) { //不生成地图层
						showMap = false; 
					}
					break;
				}
				// Type 2 is a region layer holding columns, lines and colour via read(), then an
				// int region count, then four shorts per region.
				case 2 : {
					name = reader.readUTF();
					int regionColumns = reader.read();
					lines = reader.read();
					int color = reader.read();
					objects = new RegionGrid(regionColumns, lines, color, tileWidth, tileHeight);
					lines = reader.readInt();
					for (y = 0; y < lines; y++) {
						short a = reader.readShort();
						short b = reader.readShort();
						short c = reader.readShort();
						short d = reader.readShort();
						objects.addRegion(a, b, c, d);
					}
					layers.put(name, objects);
					break;
				}
				// Type 3 holds one collision byte per cell, written into grid, which is also
				// registered as a layer.
				case 3 : {
					name = reader.readUTF();
					for (y = 0; y < rows; y++) {
						byte value;
						for (x = 0; x < columns; x++) {
							value = reader.readByte();
							this.grid.setCell(x, y, value);
						}
					}
					layers.put(name, this.grid);
					break;
				}
			}
		}

		if (cameraEnabled) camera.redrawAll(0, 0);
		offsetX = 0;
		offsetY = 0;
		// loaded is set last, so paint draws nothing until parsing has finished.
		loaded = true;
		return true;
	}

	/**
	 * A positive step sets moveState 1, and zero or a negative step sets 2.
	 */
	public final void shiftX(int offsetX) {
		this.offsetX += offsetX;
		if (offsetX > 0) {
			moveState = 1;
		} else {
			moveState = 2;
		}
	}

	public final void shiftY(int offsetY) {
		this.offsetY += offsetY;
		if (offsetY > 0) {
			moveState = 3;
		} else {
			moveState = 4;
		}
	}

	/**
	 * Sets absolute offsets. shiftY runs last, so moveState ends as 3 or 4 from y alone, even when
	 * y is 0.
	 */
	public final void shift(int x, int y) {
		this.offsetX = this.offsetY = 0;
		shiftX(x);
		shiftY(y);
		if (cameraEnabled) camera.redrawAll(offsetX, offsetY);
	}

	public final void paint(Graphics g) {
		if (!loaded) return;
		int i;
		HitBox layer;
		// Example: layers ground, walls and roof with startLayer "walls" give index 2, so ground
		// and walls are drawn under the overlays and roof above them.
		int index = indexOfLayer(startLayer);
		// 下层数量：到startLayer为止，找不到时全部为下层
		if (++index <= 0) {
			index = layers.size();
		}

		if (!cameraEnabled) {
			for (i = 0; i < index; ++i) {
				layer = (HitBox) layers.valueAt(i);
				if (layer.kind == 0 || showHidden) {
					layer.drawHighlight(g, offsetX, offsetY);
				}
			}
		} else {
			// With the camera on, the lower part comes only from the buffer, so region and
			// collision layers before startLayer are not drawn.
			camera.scrollBy(offsetX, offsetY);
			camera.paint(g);
		}
		
		// sprite must be set before the first paint after loading.
		sprite.paintOverlays(g);
		
		// Upper layers are shifted by GameConfig.pageIndex, with the opposite sign to the last
		// move direction.
		int dx = 0;
		int dy = 0;

		//偏移
		if (moveState == 1) {
			dx = -GameConfig.pageIndex;
		} else if (moveState == 2) {
			dx = GameConfig.pageIndex;
		} else if (moveState == 3) {
			dy = -GameConfig.pageIndex;
		} else if (moveState == 4) {
			dy = GameConfig.pageIndex;
		}

		for (i = index; i < layers.size(); ++i) {
			layer = (HitBox) layers.valueAt(i);
			if (layer.kind == 0 || showHidden) {
				layer.drawHighlight(g, offsetX + dx, offsetY + dy);
			}
		}
	}

	/**
	 * Always false while GameConfig.collisionEnabled is off.
	 */
	public final boolean collides(int a, int b, int c, int d) {
		if (GameConfig.collisionEnabled) {
			return grid.collides(a, b, c, d);
		} else {
			return false;
		}
	}

	/**
	 * layerName must name a type 2 layer, since the layer is cast to RegionGrid.
	 */
	public final int getCellValue(String layerName, int a, int b, int c, int d) {
		RegionGrid rg = (RegionGrid) getLayer(layerName);
		return rg.findRegion(a, b, c, d);
	}

	/**
	 * camera is null for maps built without one. collides must not be called afterwards, as grid
	 * becomes null.
	 */
	public final void release() {
		grid.release();
		grid = null;
		tileImages.clear();
		tileImages = null;
		sprite = null;
		if (camera != null) camera.dispose();
		camera = null;
	}

}
