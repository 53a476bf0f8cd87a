/*
 * Drives the calculator with synthetic clicks and keystrokes, then checks its display and the text
 * of the static result pane in NumerosConsecutivos. That pane is shared by every calculator, so
 * each check reads whatever message the last action wrote. The tests cover the game built two
 * ways, a Calculadora typed into from the keyboard, and a bare CalculadoraE with no game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.Test;

public class CalculadoraTest {
	/** Un clic como los que keyPress manda a los botones. */
	static void clic(Component... botones){
		// The click lands at (1,1), inside the button.
		for(Component b:botones)
			ControlesTest.raton(b,MouseEvent.MOUSE_CLICKED,1,1);
	}

	/** Una tecla como la da el teclado: presionada, escrita y liberada. */
	static void teclas(Component c,String texto){
		for(char car:texto.toCharArray()){
			int codigo=KeyEvent.getExtendedKeyCodeForChar(car);
			long t=System.currentTimeMillis();
			c.dispatchEvent(new KeyEvent(c,KeyEvent.KEY_PRESSED,t,0,codigo,car));
			// AWT expects VK_UNDEFINED as the key code of a KEY_TYPED event; the character travels
			// in keyChar.
			c.dispatchEvent(new KeyEvent(c,KeyEvent.KEY_TYPED,t,0,KeyEvent.VK_UNDEFINED,car));
			c.dispatchEvent(new KeyEvent(c,KeyEvent.KEY_RELEASED,t,0,codigo,car));
		}
	}

	/** Las teclas sólo llegan a una ventana visible, y los botones miden su área al pintarse. */
	static JFrame muestra(Component c) throws Exception{
		JFrame marco=new JFrame();
		marco.getContentPane().add(c);
		marco.pack();
		// invokeAndWait runs on the event thread and blocks until the frame is visible and painted
		// once.
		SwingUtilities.invokeAndWait(()->{
			marco.setVisible(true);
			c.paint(new BufferedImage(c.getWidth(),c.getHeight(),BufferedImage.TYPE_INT_RGB).createGraphics());
		});
		return marco;
	}

	static String resultado() throws Exception{
		Document d=NumerosConsecutivos.resultado.getDocument();
		// Trimming makes the comparisons ignore whitespace around the document's text.
		return d.getText(0,d.getLength()).trim();
	}

	@Test
	public void elJuegoSumaSoloConsecutivos() throws Exception{
		JFrame marco=new JFrame();
		NumerosConsecutivosApplet applet=new NumerosConsecutivosApplet();
		marco.getContentPane().add(applet);
		applet.construye(720,230,"instrucciones/instrucciones.xml");
		// El constructor de tres argumentos arma el juego aún fuera de un contenedor.
		for(NumerosConsecutivosApplet a:new NumerosConsecutivosApplet[]{applet,new NumerosConsecutivosApplet(720,230,"instrucciones/instrucciones.xml")}){
			// numero is indexed by digit, opera[0] is '+' and enter[0] is '='.
			CalculadoraE c=a.juego.calculadora;

			// 3 + 4 = 7 is shown on the display and reported in the pane.
			clic(c.numero[3],c.opera[0],c.numero[4],c.enter[0]);
			assertEquals("7",c.display.getText());
			assertEquals("3 y 4 son consecutivos: 3 + 4 = 7",resultado());

			// enter[1] resets before 3 + 5, which is refused as not consecutive.
			clic(c.enter[1],c.numero[3],c.opera[0],c.numero[5],c.enter[0]);
			assertTrue(resultado(),resultado().startsWith("3 y 5 no son consecutivos."));
		}
	}

	@Test
	public void laCalculadoraSumaConElTeclado() throws Exception{
		Calculadora calc=new Calculadora(700,150,"instrucciones.xml");
		JFrame marco=muestra(calc);
		// The newline acts as '=', so 12 + 13 shows 25.
		teclas(calc.calculadora,"12+13\n");
		assertEquals("25",calc.calculadora.display.getText());
		marco.dispose();
	}

	@Test
	public void reglasDeLaSuma() throws Exception{
		// With a null game, messages still reach the static pane.
		CalculadoraE c=new CalculadoraE(700,150,null);
		JFrame marco=muestra(c);

		// A second '+' after 1 + 2 is rejected with a message.
		clic(c.numero[1],c.opera[0],c.numero[2],c.opera[0]);
		assertTrue(resultado().startsWith("Sólo puedes sumar dos números"));
		clic(c.opera[1]);
		assertTrue(resultado().contains("se trata de sumar"));

		clic(c.enter[1]);
		assertEquals("0",c.display.getText());
		// After enter[1] resets the display to 0, 2 + 3 gives 5.
		clic(c.numero[2],c.opera[0],c.numero[3],c.enter[0]);
		assertEquals("5",c.display.getText());

		// 4 then 2 shows 42; each backspace drops one digit, and the last one leaves 0, not an
		// empty display.
		clic(c.enter[1],c.numero[4],c.numero[2]);
		teclas(c,"\b");
		assertEquals("4",c.display.getText());
		teclas(c,"\b");
		assertEquals("0",c.display.getText());

		clic(c.enter[1],c.numero[3],c.opera[0],c.numero[5],c.enter[0]);
		assertTrue(resultado().contains("no son consecutivos"));
		// Another '=' after a refused sum keeps 5 on the display and empties the pane.
		clic(c.enter[0]);
		assertEquals("5",c.display.getText());
		assertEquals("",resultado());
		clic(c.numero[4],c.enter[0]);
		// 7 is 3 + 4, so the expected value implies the first operand is kept and the 4 takes the
		// place of the refused 5.
		assertEquals("7",c.display.getText());
		marco.dispose();
	}
}
