/*
 * Builds one window that shows several custom controls side by side, then runs ArregloMio on the
 * console and prints what each removal returns.
 */
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Ejemplo de los controles para otros programas, en una sola ventana.
 */
public class Controles {
	public static void main(String[] args){
		JFrame marco=new JFrame();
		marco.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JPanel panel=new JPanel();

		AnimacionPanel animacion=new AnimacionPanel();
		animacion.setPreferredSize(new Dimension(280,30));
		panel.add(animacion);

		PanelLetras letras=new PanelLetras(240,100);
		panel.add(letras);

		BotonVerificar verificar=new BotonVerificar();
		verificar.setPreferredSize(new Dimension(80,30));
		panel.add(verificar);

		String dir="imagenes/botones/";
		BotonImage imagen=new BotonImage(new String[]{dir+"boton1.gif",dir+"boton2.gif",dir+"boton3.gif",dir+"boton4.gif"});
		imagen.setPreferredSize(new Dimension(30,20));
		panel.add(imagen);

		JPanel conBorde=new JPanel();
		// The border is given the panel it decorates.
		conBorde.setBorder(new CromeBorder(conBorde));
		conBorde.setPreferredSize(new Dimension(120,80));
		panel.add(conBorde);

		marco.getContentPane().add(panel);
		marco.setSize(720,260);
		marco.setVisible(true);
		// The message is sent only after the window is shown.
		letras.pintaString("Este mensaje aparece letra por letra; mantén pulsado el ratón sobre él para que vaya más rápido.");

		// Removing index 2 from {1,2,3,4,5} returns 3 and leaves {1,2,4,5}; removing index 0 then
		// returns 1, so the last line prints [2, 4, 5].
		ArregloMio arreglo=new ArregloMio(new int[]{1,2,3,4,5});
		System.out.println("elimina(2) quita "+arreglo.elimina(2));
		System.out.println("elimina(0) quita "+arreglo.elimina(0));
		System.out.println("quedan "+Arrays.toString(arreglo.arreglo));
	}
}
