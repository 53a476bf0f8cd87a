import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

/**
 * El juego: la calculadora que sólo suma dos números consecutivos, y debajo la línea del resultado.
 */
public class NumerosConsecutivos extends JPanel{
	/**
	 * Static because CalculadoraE writes juego.resultado also when juego is null, as the plain
	 * calculators build it. HTML, since its messages are HTML fragments.
	 */
	static JEditorPane resultado=new JEditorPane("text/html","");
	static{
		resultado.setEditable(false);
		// Because it cannot take focus, clicking the result never pulls keyboard focus away from
		// the calculator.
		resultado.setFocusable(false);
	}
	CalculadoraE calculadora;
	//********************************************************************
	public NumerosConsecutivos(Color fondo,int width,int height){
		// Leaves room for the gaps of this panel's layout and of the applet's panel around it.
		setPreferredSize(new Dimension(width-10,height-10));
		setBackground(fondo);
		// The calculator gets the height minus 80, which leaves 50 for the result line plus the
		// gaps. With 720x230 that is a 700x150 calculator.
		calculadora=new CalculadoraE(width-20,height-80,this);
		// The pane is shared, so each new game resizes and recolours the same pane, and the last
		// one built wins.
		resultado.setPreferredSize(new Dimension(width-20,50));
		resultado.setBackground(fondo);
		add(calculadora);
		add(resultado);
	}
	//********************************************************************
	/**
	 * Lo llama el '=' de la calculadora. Si el par era consecutivo, muestra la suma.
	 */
	public void verifica(){
		calculadora.verifica();
		int par[]=calculadora.consecutivos();
		// A null pair leaves resultado as it is.
		if(par==null)return;
		// For 3 and 4 the plain text reads "3 y 4 son consecutivos: 3 + 4 = 7".
		resultado.setText(
			"<b><FONT FACE='Dialog' COLOR='#78af4a'><FONT COLOR='#3d5c23'>"+par[0]+
			"</FONT> y <FONT COLOR='#3d5c23'>"+par[1]+"</FONT> son consecutivos: "+
			par[0]+" + "+par[1]+" = <FONT COLOR='#3d5c23'>"+calculadora.getResultado()+
			"</FONT></FONT></b>"
			);
	}
}
