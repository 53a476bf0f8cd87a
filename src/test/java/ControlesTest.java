/*
 * Tests the reusable controls one by one: removals from ArregloMio, the scroll limits of two text
 * areas, the background thread and speed-up of PanelLetras, the repaint loop of AnimacionPanel,
 * the mouse states of three buttons, and the insets of CromeBorder. raton is also used by
 * CalculadoraTest.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;

public class ControlesTest {
	static void raton(Component c,int id,int x,int y){
		// dispatchEvent delivers the event at once on the calling thread, so state can be asserted
		// on the next line.
		c.dispatchEvent(new MouseEvent(c,id,System.currentTimeMillis(),MouseEvent.BUTTON1_DOWN_MASK,x,y,1,false));
	}

	@Test
	public void arregloMioElimina(){
		ArregloMio a=new ArregloMio(new int[]{1,2,3,4,5});
		// Index 2 of {1,2,3,4,5} holds 3.
		assertEquals(3,a.elimina(2));
		assertArrayEquals(new int[]{1,2,4,5},a.arreglo);
		assertEquals(1,a.elimina(0));
		assertEquals(5,a.elimina(2));
		assertArrayEquals(new int[]{2,4},a.arreglo);
		// On {2,4}, index -1 returns 2, so a negative index removes the first element.
		assertEquals(2,a.elimina(-1));
		assertFalse(a.isEmpty());
		assertEquals(4,a.elimina(0));
		assertTrue(a.isEmpty());
	}

	static int posicionY(JComponent area) throws Exception{
		// Reflection reads the field by name, since the two text areas share it but not a shown
		// type.
		return area.getClass().getDeclaredField("posicionY").getInt(area);
	}

	static void arrastra(JComponent area,int dy){
		raton(area,MouseEvent.MOUSE_PRESSED,50,50);
		// The drag moves dy pixels from the press point (50,50).
		raton(area,MouseEvent.MOUSE_DRAGGED,50,50+dy);
	}

	@Test
	public void elTextoLargoEmpiezaAlFinalYSeArrastraEntreLosBordes() throws Exception{
		String largo="uno\ndos\ntres\ncuatro\ncinco\nseis\nsiete\nocho";
		for(JComponent area:new JComponent[]{new FadeText(0,0,200,100),new TextAreaScrollMouse(0,0,200,100)}){
			area.getClass().getMethod("setText",String.class).invoke(area,largo);
			// Eight lines overflow the 100-pixel height, so the text starts scrolled to its end
			// and posicionY is negative.
			int fin=posicionY(area);
			assertTrue(fin<0);
			// Dragging up from the end stays clamped at fin.
			arrastra(area,-50);
			assertEquals(fin,posicionY(area));
			// A long drag down stops at 0, the top.
			arrastra(area,1000);
			assertEquals(0,posicionY(area));
			arrastra(area,-1000);
			assertEquals(fin,posicionY(area));
			// Una palabra más ancha que el área se parte en varios renglones.
			area.getClass().getMethod("setText",String.class).invoke(area,"x".repeat(300));
			assertTrue(posicionY(area)<0);
		}
	}

	@Test
	public void panelLetrasMuestraElMensajeYAceleraConElRaton() throws Exception{
		PanelLetras panel=new PanelLetras(200,100);
		// The text component must fit inside the 200×100 panel.
		assertTrue(new Rectangle(0,0,200,100).contains(panel.mouseText.getBounds()));
		// El primer mensaje llega antes de que el hilo lo espere, y el segundo justo al terminar el primero.
		for(String mensaje:new String[]{"Hola","Chao"}){
			panel.pintaString(mensaje);
			long limite=System.currentTimeMillis()+5000;
			while(!panel.mouseText.getText().equals(mensaje) && System.currentTimeMillis()<limite)Thread.sleep(20);
			assertEquals(mensaje,panel.mouseText.getText());
		}
		raton(panel.mouseText,MouseEvent.MOUSE_PRESSED,5,5);
		// Holding the mouse down cuts the delay from 96 to 12, eight times faster; releasing
		// restores it.
		assertEquals(12,panel.delay);
		raton(panel.mouseText,MouseEvent.MOUSE_RELEASED,5,5);
		assertEquals(96,panel.delay);
	}

	@Test
	public void laAnimacionEmpiezaOtraVez() throws Exception{
		AtomicInteger pintadas=new AtomicInteger();
		AnimacionPanel animacion=new AnimacionPanel(){
			public void paint(Graphics g){
				super.paint(g);
				pintadas.incrementAndGet();
			}
		};
		JFrame marco=new JFrame();
		marco.getContentPane().add(animacion);
		marco.setSize(300,80);
		marco.setVisible(true);
		// Una vuelta son 21 pintadas: una por letra y la de la pausa.
		long limite=System.currentTimeMillis()+10000;
		while(pintadas.get()<30 && System.currentTimeMillis()<limite)Thread.sleep(50);
		// Pintar no duerme el hilo de eventos.
		long antes=System.currentTimeMillis();
		animacion.paint(new BufferedImage(300,80,BufferedImage.TYPE_INT_RGB).createGraphics());
		long duracion=System.currentTimeMillis()-antes;
		marco.dispose();
		// Under 100 ms shows that paint itself does not sleep.
		assertTrue("paint: "+duracion+" ms",duracion<100);
		assertTrue("pintadas: "+pintadas.get(),pintadas.get()>=30);
	}

	/**
	 * State 0 is idle, 1 is mouse over and 2 is pressed.
	 */
	static void compruebaEstados(JButton boton,IntSupplier estado){
		// El botón mide su área al pintarse por primera vez.
		boton.setSize(30,20);
		boton.paint(new BufferedImage(30,20,BufferedImage.TYPE_INT_ARGB).createGraphics());
		raton(boton,MouseEvent.MOUSE_ENTERED,5,5);
		assertEquals(1,estado.getAsInt());
		raton(boton,MouseEvent.MOUSE_PRESSED,5,5);
		assertEquals(2,estado.getAsInt());
		raton(boton,MouseEvent.MOUSE_RELEASED,5,5);
		assertEquals(1,estado.getAsInt());
		raton(boton,MouseEvent.MOUSE_PRESSED,5,5);
		// Releasing at x=50, outside the 30-wide button, returns the state to 0.
		raton(boton,MouseEvent.MOUSE_RELEASED,50,5);
		assertEquals(0,estado.getAsInt());
		// A disabled button ignores both entering and pressing.
		boton.setEnabled(false);
		raton(boton,MouseEvent.MOUSE_ENTERED,5,5);
		raton(boton,MouseEvent.MOUSE_PRESSED,5,5);
		assertEquals(0,estado.getAsInt());
	}

	@Test
	public void losBotonesCambianDeImagenConElRaton(){
		String dir="imagenes/botones/";
		Botones botones=new Botones("1",30,20);
		BotonImage imagen=new BotonImage(new String[]{dir+"boton1.gif",dir+"boton2.gif",dir+"boton3.gif",dir+"boton4.gif"});
		BotonVerificar verificar=new BotonVerificar();
		compruebaEstados(botones,()->botones.boton);
		compruebaEstados(imagen,()->imagen.boton);
		compruebaEstados(verificar,()->verificar.boton);
	}

	@Test
	public void cromeBorderDejaUnCuartoDelAnchoDeLaImagenMasDos(){
		// barrachica3.gif mide 22 de ancho: 22/4+2 = 7.5, que queda en 7.
		assertEquals(new Insets(7,7,7,7),new CromeBorder().getBorderInsets(new JPanel()));
	}
}
