import javax.microedition.lcdui.Graphics;

public final class CooldownNotice {

	private String	label;
	private short	id;
	private byte	mode;
	private short	state;
	private long	expiresAt;
	private boolean	expired;
	
	public CooldownNotice(
		
		short id, short state, long time, String msg, byte mode)
	{
		this.expiresAt = System.currentTimeMillis() + time * 1000;
		this.label = msg;
		this.id = id;
		this.state = state;
		this.mode = mode;
		
		if( mode == 0 ){
			this.expiresAt = time;
		}
	}
	
	public final void draw(Graphics g,int x,int y){
		if( state == -1 ){
			if( mode == 1 ){
				int sec = (int)((expiresAt - System.currentTimeMillis()) / 1000L);
			
				if( sec > 0 ){
					Renderers.shadow.drawText(g, label + StringDecoder.decode(new byte[]{}) + formatTime(sec), x - 5, y + 1, 1);
					Renderers.plain.drawText(g, label + StringDecoder.decode(new byte[]{}) + formatTime(sec), x - 4, y, 1);
				}
				return;
			}else{
				Renderers.shadow.drawText(g, label, x + 1, y + 1, 1);
				Renderers.plain.drawText(g, label, x, y, 1);
				return;
			}
		}else{
			CachedImage imageRef;
			
			if((imageRef = (CachedImage)ImageCache.cache.get(String.valueOf(id))) == null ){
				imageRef = new CachedImage();
				ImageCache.cache.put(String.valueOf(id), imageRef);
				imageRef.image = ImageLoader.decode( SaveStore.readRecord(String.valueOf(id)) );
			
				if( imageRef.image == null ){
					imageRef.lastRefresh = System.currentTimeMillis();
				    ImageLoader.getInstance().requestImage(id);
				}
			}else if( 
					imageRef.image == null && 
					System.currentTimeMillis() - imageRef.lastRefresh > 60000L 
				){
				// image still missing: ask again at most once a minute
				imageRef.lastRefresh = System.currentTimeMillis();
			    ImageLoader.getInstance().requestImage(id);
			}
			
			if( imageRef != null && imageRef.image != null ){
				int n;
				if( mode == 0 ){
					n = Renderers.shadow.width(label + StringDecoder.decode(new byte[]{}));
					g.drawImage(
						imageRef.image, x - n - (imageRef.image.getWidth() <<1), 
						y + imageRef.image.getHeight() / 4, 
						0
					);
					Renderers.shadow.drawText(
						g, label, 
						x - n - (imageRef.image.getWidth() <<1) + 1 + imageRef.image.getWidth(), 
						y + 1 + imageRef.image.getHeight() / 4, 
						0
					);
					Renderers.plain.drawText(
						g, label, 
						x - n - (imageRef.image.getWidth() <<1) + imageRef.image.getWidth(), 
						y + imageRef.image.getHeight() / 4, 
						0
					);
				}else{
					if( mode == 1 ){
						int sec = (int)((expiresAt - System.currentTimeMillis()) / 1000L);
						n = Renderers.shadow.width(formatTime(sec) + StringDecoder.decode(new byte[]{}));
						g.drawImage(
							imageRef.image, 
							x - n - (imageRef.image.getWidth() <<1), 
							y + imageRef.image.getHeight() / 4, 
							0
						);
						Renderers.shadow.drawText(
							g, 
							StringDecoder.decode(new byte[]{}) + formatTime(sec), 
							x - n - (imageRef.image.getWidth() <<1) + 1 + imageRef.image.getWidth(), 
							y + 1 + imageRef.image.getHeight() / 4, 
							0
						);
						Renderers.plain.drawText(
							g, 
							StringDecoder.decode(new byte[]{}) + formatTime(sec), 
							x - n - (imageRef.image.getWidth() <<1) + imageRef.image.getWidth(), 
							y + imageRef.image.getHeight() / 4, 
							0
						);
					}
				}
			}
		}
	}
	
	public final void tick(){
		if( mode == 1 && System.currentTimeMillis() - expiresAt >= 0 ){
			expired = true;
		}
	}
	
	private static String formatTime(int seconds){
		int h = seconds / 3600;
		int minutes = seconds / 60;
		    minutes %= 60;
		
		int s = seconds % 60;
		
		if( h > 0 ){
			return h + StringDecoder.decode(new byte[]{}) + minutes;
		}else{
			if( minutes > 0 ){
				return minutes + StringDecoder.decode(new byte[]{}) + s;
			}else{
				if( s < 0 ){
					return StringDecoder.decode(new byte[]{}) + s;
				}else{
					return String.valueOf(s);
				}
			}
		}
	}
}
