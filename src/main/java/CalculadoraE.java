/*
 * Builds an addition-only calculator panel for a consecutive-numbers game, with a digit pad, a
 * column of operators where only '+' computes, and '=' and 'C' keys. Digit clicks build a number
 * in the display. '+' stores that number in numAnterior. '=' calls the attached
 * NumerosConsecutivos, or verifica when none is attached, and verifica adds the two operands only
 * if they differ by exactly one. Keys are turned into synthetic mouse events on the same buttons,
 * so typing and clicking share one path. The listeners all share borrarDisplay, noConsecutivos and
 * contadorOp, which decide when a new number starts and whether another addition is allowed.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Calculadora que sólo permite sumar dos números consecutivos.
 */

public class CalculadoraE extends PanelTextura implements FocusListener{
	JLabel pasos;
	String pasos_text=" #pasos ";
	int cont;
	/**
	 * Counts additions started with '+' and checks made with '='. actualiza refuses a second '+'
	 * once the count passes one, and 'C' and reset set it back to zero.
	 */
	int contadorOp = 0;

	NumerosConsecutivos juego;
	/**
	 * El display donde se muestra lo que se va introduciendo y los resultados q se va obteniendo.
	 */
	public JTextField          display;     //'display' de la calculadora

	/**
	 * Flag que indica que el display se va a borrar. No sea un buen nombre.
	 */
	public boolean        borrarDisplay;

	/**
	 * Operación actual ( '+', '-', '*', etc).
	 */
	protected char             operacion;

	private double             numDispl; //Número actualmente en el display.
	/**
	 * NumAnterior es el número que puede estar en el display cuando se introduce una operación .
	 * Al terminarse se almacena en esta dirección.
	 */
	double            numAnterior;

	/**
	 * Los botones de las operaciones.
	 */
	protected final BotonOp[] opera;
	/**
	 * Los botones de los número.
	 */
	protected final BotonNum[] numero;
	/**
	 * Los botones de enter: '=' y 'C'.
	 */
	protected final Botones[] enter;

	/**
	 * Referencia al panel que se creó.
	 */
	JPanel panel=this;
	/**
	 * Formats results and parses the display in the default locale. Grouping is off, so 1234 shows
	 * as "1234" rather than "1,234", a form that getResultado's Integer.valueOf could not read.
	 */
	NumberFormat nf;
	/**
	 * Set by verifica when the last pair failed the check, and cleared when a digit starts a new
	 * number. While it is true, verifica does nothing, getResultado returns -1 and consecutivos()
	 * returns null.
	 */
	boolean noConsecutivos=false;
	/**
	 * The last pair verifica tested, as [numAnterior, number on the display], both cast to int, so
	 * fractions are truncated toward zero.
	 */
	int consecutivos[]=new int[2];
	//********************************************************************
	public CalculadoraE(String fileTex,Border borde, int width,int height,NumerosConsecutivos j){
		super(fileTex);

		// The indices used below are: opera 0 '+', 1 '-', 2 '/', 3 'x'; numero by digit value;
		// enter 0 '=', 1 'C'. keyPress relies on this mapping.
		opera=new BotonOp[4];
		numero=new BotonNum[10];
		enter=new Botones[2];

		setCursor(new Cursor(Cursor.HAND_CURSOR));
		setFocusable(true);
		juego=j;

		nf=NumberFormat.getInstance();
		nf.setGroupingUsed(false);

		// The key listener sits on this panel, so keys arrive only while the panel holds focus.
		// For that reason focusLost and every button listener pull focus back here.
		addFocusListener(this);
		/**
		* Se definen el comportamiento cuando se presiona una tecla.
		* Se envia un entero como tipo de acción: 400 escrita, 401 presionada, 402 liberada.
		*/
		addKeyListener(
			new KeyListener(){
				public  void keyPressed(KeyEvent e){keyPress(e,KeyEvent.KEY_PRESSED);}
				public  void keyReleased(KeyEvent e){keyPress(e,KeyEvent.KEY_RELEASED);}
				public  void keyTyped(KeyEvent e){keyPress(e,KeyEvent.KEY_TYPED);}
			}
		);
		setPreferredSize(new Dimension(width,height));
		// The display takes a quarter of the height minus 10, and the button block built below
		// gets three quarters minus 20.
		display=new Display(width-10,height/4-10);
		display.setText("0");
		display.setHorizontalAlignment(JTextField.RIGHT);

		display.setEditable(false);
		display.setBackground(Color.white);

		// Starting with borrarDisplay true makes the first digit replace the initial "0" instead
		// of being appended to it.
		borrarDisplay=true;
		// The only caller of actualiza passes '+', so operacion stays '+'.
		operacion='+';
		numDispl=0;
		setBorder(borde);
		add(display);
		add(creaBotones(width,3*height/4-20));
	}
	//********************************************************************
	public CalculadoraE(int width,int height,NumerosConsecutivos j){
		   this("imagenes/fondo.gif",new EmptyBorder(new Insets(10,0,0,0)),width,height,j);
	}
	//********************************************************************
	private JPanel creaBotones(int xsize,int ysize){
		JPanel botones=new JPanel();
		JPanel panelAbajo=new JPanel();

		botones.setOpaque(false);
		panelAbajo.setOpaque(false);
		botones.setPreferredSize(new Dimension(xsize,ysize));
		botones.setLayout(new BoxLayout(botones,BoxLayout.Y_AXIS));
		// Digits get three quarters of the width and operators the remaining quarter, side by side
		// in panelAbajo.
		panelAbajo.add(creaBotonesNum(xsize*3/4-10,ysize-15));
		panelAbajo.add(creaBotonesOperacion(xsize/4-5,ysize-17));
		botones.add(panelAbajo);

		return botones;
	}
	//********************************************************************
	protected JPanel creaBotonesOperacion(int xsize,int ysize){
		JPanel oper=new JPanel();
		oper.setOpaque(false);
		oper.setLayout(new GridLayout(4,1));
		oper.setPreferredSize(new Dimension(xsize,ysize));
		// Buttons appear top to bottom as +, -, x, /, but the opera array stores / at 2 and x at
		// 3. keyPress maps '*' to 3 and '/' to 2 to match the array, not the layout.
		oper.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);

		int tamX,tamY;

		tamX=xsize/4;
		tamY=ysize/4-6;
		BotonOp operacionesMas =new BotonOp("+",tamX,tamY);
			opera[0]=operacionesMas;
		BotonOp operacionesMen =new BotonOp("-",tamX,tamY);
			opera[1]=operacionesMen;
		// Only '+' stays enabled; the other three operators only show the reminder from
		// noPermitida.
		operacionesMen.setEnabled(false);

		BotonOp operacionesDiv =new BotonOp("/",tamX,tamY);
			opera[2]=operacionesDiv;
		operacionesDiv.setEnabled(false);


		BotonOp operacionesPor =new BotonOp("x",tamX,tamY);
			opera[3]=operacionesPor;
		operacionesPor.setEnabled(false);


		operacionesMas.addMouseListener(
			new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
				System.out.println("Evento C");
					panel.requestFocusInWindow();
					// isEnabled here is the calculator panel's, since MouseAdapter has no such
					// method, so disabling the panel turns off the '+' action.
					if(!isEnabled())
						return;
					actualiza('+');
				}
			}
		);

		operacionesMen.addMouseListener(
			new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
					panel.requestFocusInWindow();
					noPermitida();
				}
			}
		);

		operacionesPor.addMouseListener(
			new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
					panel.requestFocusInWindow();
					noPermitida();
				}
			}
		);

		operacionesDiv.addMouseListener(
			new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
					noPermitida();
				}
			}
		);

		oper.add(operacionesMas);
		oper.add(operacionesMen);
		oper.add(operacionesPor);
		oper.add(operacionesDiv);
		return oper;
	}
	//****************************************************************************************************
	final void noPermitida()
	{
		juego.resultado.setText(
			"<b><FONT FACE='Arial' COLOR='#94bd5e'>Recuerda, !se trata de <FONT COLOR='#3d5c23'>sumar</FONT>!</FONT></b>"
			);
	}
	//********************************************************************
	protected JPanel creaBotonesNum(int xsize,int ysize){
		JPanel botones=new JPanel();
		botones.setOpaque(false);
		botones.setPreferredSize(new Dimension(xsize,ysize));
		// With right-to-left orientation each grid row fills from the right. Adding 9 down to 1
		// shows the rows 7 8 9, 4 5 6, 1 2 3, and the last row, added as C, =, 0, reads 0 = C.
		botones.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);

		botones.setLayout(new GridLayout(4,3));
		int tamX,tamY;

		tamX=xsize/3;
		tamY=ysize/4-6;
		// The loop stops at 1. The 0 key is built after '=' and 'C' so that it lands at the left
		// of the bottom row.
		for(int i=9;i>0;--i){
			BotonNum boton=new BotonNum(""+i,display,tamX,tamY);
			boton.addMouseListener(new MyMouseListener(i+""));
			numero[i]=boton;
			botones.add(boton);
		}
		Botones operacionesVer =new BotonOp("=",tamX,tamY);
			operacionesVer.addMouseListener(
			new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
					panel.requestFocusInWindow();
					System.out.println("Evento =");
					if(!isEnabled())
						return;
					juego.resultado.setText("");
					// An attached game takes over the check; the local verifica is used only when
					// juego is null.
					if(juego==null){verifica();}else{juego.verifica();}
					// Marks the display for replacement, so the next digit starts a new number
					// instead of being appended to the result.
					borrarDisplay=true;
				}
			}
		);
		enter[0]=operacionesVer;

		Botones operacionesBor =new BotonOp("C",tamX,tamY);
		operacionesBor.addMouseListener(
			new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
				System.out.println("Evento C");
					panel.requestFocusInWindow();
					if(!isEnabled())
						return;

					// 'C' clears the counter and the stored operand but leaves noConsecutivos as
					// it is; the next digit clears that flag.
					contadorOp=0;
					numAnterior=0.0;
					juego.resultado.setText(" ");
					display.setText("0");
					borrarDisplay=true;
				}
			}
		);
		enter[1]=operacionesBor;
		BotonNum cero=new BotonNum("0",display,tamX,tamY);
		numero[0]=cero;
		cero.addMouseListener(new MyMouseListener("0"));
		botones.add(enter[1]);
		botones.add(enter[0]);
		botones.add(cero);
		return botones;
	}
	//*******************************************************
	protected void verifica(){
		// After a failed pair, '=' does nothing until a digit starts a new number and clears the
		// flag.
		if(noConsecutivos)return;
		double numDisplay=Double.parseDouble(display.getText());
		double res=numAnterior; // res inicial es el número anterior a la operación
		consecutivos[0]=(int)res;
		consecutivos[1]=(int)numDisplay;
		// The counter is raised before the check, so a failed pair also counts.
		contadorOp++;
		// Example: numAnterior 5 and display 6 give 5-6 = -1, which is accepted, and the display
		// shows 11. Display 8 gives -3 and shows the not-consecutive message instead.
		int consPrueba=consecutivos[0]-consecutivos[1];
		if(!(consPrueba==1 || consPrueba==-1))
		{
			juego.resultado.setForeground(new Color(120,175,74));
			juego.resultado.setFont(new Font("Arial",Font.BOLD,13));
			juego.resultado.setText(
				"<b><FONT FACE='Dialog' COLOR='#78af4a'><FONT COLOR='#3d5c23'>"+ consecutivos[0]+
				"</FONT> y <FONT COLOR='#3d5c23'> "+consecutivos[1]+
				"</FONT> no son consecutivos.<br>Vuelve a intentar." +
				"</FONT></b>"
				);
			noConsecutivos=true;
			borrarDisplay=true;
			return;
		}
		switch(operacion){
			case '+':
				res+=numDisplay;
				break;
			case '-':
				res-=numDisplay;
				break;
			case '*':
				res*=numDisplay;
				break;
			case '/':
				res/=numDisplay;
				break;
			default:
			//error
				System.out.println("¿Error !!!?");
				break;
		}
		borrarDisplay=true;
		display.setText(nf.format(res));
	}

	/**
	 * El típico main para test. Se carga y se puse probar.
	 */
	public static void main(String[] args){
		final int x=700;
		final int y=150;
		JFrame frame=new JFrame();
		frame.addWindowListener(new WindowAdapter(){
			// Closing the window ends the JVM with status 3.
			public void windowClosing(WindowEvent e){System.exit(3);}
			public void windowClosed(WindowEvent e){System.exit(3);}
		});
		frame.setSize(x+20,y+30);
		// Passing null means no game is attached, so '=' falls back to the local verifica.
		CalculadoraE calculadora=new CalculadoraE(x,y,null);
		JPanel tmpA=new JPanel();
		tmpA.setPreferredSize(new Dimension(x,y));
		tmpA.add(calculadora);
		frame.getContentPane().add(tmpA);
		frame.setVisible(true);
	}
	/**
	 * Es manejada sólo por que el usuario debe de poder usar el teclado
	 * como si tuviera la calculadora.
	 */

	//********************************************************************
	private void keyPress(KeyEvent e, int tipo){
		// keyPress runs for typed, pressed and released events, so one keystroke dispatches three
		// synthetic mouse events. The listeners in this class act only on MOUSE_CLICKED, which
		// comes from keyTyped.
		char tecla=e.getKeyChar();
		char res='a';
		int num=-1;
		boolean esOperacion=false;
		// The key char is compared both with literal characters and with VK_ codes. Each branch
		// picks an index into the matching button array.
		switch(tecla){
		   case '+':
			   res=e.getKeyChar();
			   num=0;
			   esOperacion=true;
			   break;
		   case '-':
			   res=e.getKeyChar();
			   esOperacion=true;
			   num=1;
			   break;
		   case '*':
			   res=e.getKeyChar();
			   num=3;
			   esOperacion=true;
			   break;

		   case '/':
			   res=e.getKeyChar();
			   num=2;
			   esOperacion=true;
			   break;
		   case '0':
		   case '1':
		   case '2':
		   case '3':
		   case '4':
		   case '5':
		   case '6':
		   case '7':
		   case '8':
		   case '9':
			   res=e.getKeyChar();
			   break;
			// Delete dispatches to enter[1], the 'C' button; Enter goes to enter[0], '='.
			case KeyEvent.VK_DELETE: presionaEnter(1,tipo);return;
			case KeyEvent.VK_BACK_SPACE:
				// Backspace acts only on the release phase, so one keystroke removes one
				// character. Removing the last character leaves "0" rather than an empty display.
				if(tipo!=KeyEvent.KEY_RELEASED)return;
				String text=display.getText();
				System.out.println("borrando |"+text+"|");
				text=text.substring(0,text.length()-1);
				if(text.equals(""))
					display.setText("0");
				else
					display.setText(text);
				return;
			case KeyEvent.VK_ENTER:presionaEnter(0,tipo);return;
			default: { return;}
		}
		if(!esOperacion){
			// res holds a digit character here, so parseInt gives its value, which is also its
			// index in numero.
			num=Integer.parseInt(res+"");
			presionaNumero(num,tipo);
		}
		else{
			presionaOperacion(num,tipo);
		}
	}
  //********************************************************************
	private void presionaEnter(int num, int tipo) {
		// The event's source is the target button itself, so dispatchEvent runs that button's own
		// listeners just as a real click would.
		MouseEvent evento=null;
		switch(tipo){
			case KeyEvent.KEY_TYPED: //escrito
				 evento=new MouseEvent(enter[num],
											MouseEvent.MOUSE_CLICKED,
											System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
											 enter[num].getX()/2-1,enter[num].getY()/2-1, 1, false);
			break;
			case KeyEvent.KEY_PRESSED: //presionada
				 evento=new MouseEvent(enter[num],
											MouseEvent.MOUSE_PRESSED,
											System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
											 enter[num].getX()/2-1,enter[num].getY()/2-1, 1, false);
			break;
			case KeyEvent.KEY_RELEASED: //liberada
			evento=new MouseEvent(enter[num],
											MouseEvent.MOUSE_RELEASED,
											System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
											 enter[num].getX()/2-1,enter[num].getY()/2-1, 1, false);
			break;
		}
		 enter[num].dispatchEvent(evento);
	}
  //********************************************************************
	private void presionaOperacion(int num, int tipo) {
		 MouseEvent evento=null;
		switch(tipo){
			case KeyEvent.KEY_TYPED: //escrito
				 evento=new MouseEvent(opera[num],
											MouseEvent.MOUSE_CLICKED,
											System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
											 opera[num].getX()/2-1,opera[num].getY()/2-1, 1, false);
			break;
				case KeyEvent.KEY_PRESSED: //presionada
					 evento=new MouseEvent(opera[num],
												MouseEvent.MOUSE_PRESSED,
												System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
												 opera[num].getX()/2-1,opera[num].getY()/2-1, 1, false);
				break;
				case KeyEvent.KEY_RELEASED: //liberada
				evento=new MouseEvent(opera[num],
												MouseEvent.MOUSE_RELEASED,
												System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
												 opera[num].getX()-100,opera[num].getY()-100, 1, false);
				break;
			}
			 opera[num].dispatchEvent(evento);
	}
	//********************************************************************
		private void presionaNumero(int num, int tipo) {
			 MouseEvent evento=null;
			switch(tipo){
				case KeyEvent.KEY_TYPED: //escrito
					 evento=new MouseEvent(numero[num],
												MouseEvent.MOUSE_CLICKED,
												System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
												 numero[num].getX()/2-1,numero[num].getY()/2-1, 0, false);
				break;
				case KeyEvent.KEY_PRESSED: //presionada
					 evento=new MouseEvent(numero[num],
												MouseEvent.MOUSE_PRESSED,
												System.currentTimeMillis(),-1,
												 numero[num].getX()/2-1,numero[num].getY()/2-1, 0, false);
				break;
				case KeyEvent.KEY_RELEASED: //liberada
				evento=new MouseEvent(numero[num],
												MouseEvent.MOUSE_RELEASED,
												System.currentTimeMillis(),MouseEvent.BUTTON1_MASK,
												 numero[num].getX()-100,numero[num].getY()-100, 0, false);
				break;
				default:
					System.out.println("No se que paso?");
				break;
			}
			 numero[num].dispatchEvent(evento);
		}
	//********************************************************************

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		 // A background thread waits 500 ms and then asks for focus again on the event thread.
		 Thread hilo=new Thread(
		  new Runnable(){
				  public void run(){
					  try
					  {
						  Thread.sleep(500);
						  SwingUtilities.invokeLater(() -> requestFocusInWindow());
					 }catch(Exception ec){}
				  }
			}
		);
		hilo.start();
	} //Recupera el foco tras 500 ms.

		/**
		 * Shared handler for every digit key; eti is the digit that replaces or extends the
		 * display. Example: display "1", borrarDisplay false and eti "2" give "12".
		 */
		class MyMouseListener implements MouseListener{
		String eti;
		public MyMouseListener(String etiqu){eti=etiqu;}

		public void mouseClicked(MouseEvent e){
		System.out.println("Evento C");
			panel.requestFocusInWindow();
			if(!isEnabled())
				return;
			juego.resultado.setText(" ");
			// Starting a new number also ends a failed pair, so noConsecutivos is cleared here.
			if(borrarDisplay){
				display.setText(eti);
				noConsecutivos=false;
				borrarDisplay=false;
				// Keeps the counter from climbing past 2 across retries. After 3 + 8 = the counter
				// is 2; typing 4 drops it to 1, and '=' brings it back to 2 while checking 3 and
				// 4.
				if(contadorOp==2) contadorOp--;
			}
			 else{
				display.setText(display.getText()+eti);
			}
		} // presiona
		public void mouseEntered(MouseEvent e){}// no hace
		public void mouseExited(MouseEvent e){}// no hace
		public void mousePressed(MouseEvent e){} // no hace
		public void mouseReleased(MouseEvent e){} // no hace
	}

	//*******************************************************
	final void actualiza(char ch)
	{
		 try{
			panel.requestFocusInWindow();
			// '+' takes effect only right after a freshly typed number. On a cleared display, on a
			// result, or straight after another '+', it is ignored.
			if(borrarDisplay) return;

			++contadorOp;
			System.out.println("Actualizar contador op ="+contadorOp);
			// A second '+' in the same calculation is refused and shows the two-numbers-only
			// message.
			if(contadorOp>1){
				System.out.println("actualizando="+contadorOp);
				juego.resultado.setText("<b><FONT FACE='Arial' COLOR='#94bd5e'>S&oacute;lo puedes sumar dos n&uacute;meros.</FONT></b>");
				borrarDisplay=true;return;
			}
			// This parsed first operand is what verifica later compares with the second number.
			numAnterior=nf.parse(display.getText()).doubleValue();
			operacion=ch;
			borrarDisplay=true;
			juego.resultado.setText(" ");
		}
		catch(ParseException e){System.out.println("Errror");e.printStackTrace();}
	}
	//*******************************************************
	public int getResultado(){
		String res=display.getText();
		// Decimal results and failed pairs both return -1. Any other text goes to Integer.valueOf,
		// which throws NumberFormatException if the text is not a whole number.
		if(res.indexOf(".")>0 || noConsecutivos)
			return -1;
		else
			return Integer.valueOf(res);
	}
	//*******************************************************
	public void setPregunta(String preg){
		// Shows the prompt in the display and zeroes cont; borrarDisplay is left as it was.
		initCont();
		display.setText(preg);
	}
	//*******************************************************
	public void desactivaTeclaCe(){}
	//*******************************************************
	public void ponPasos(JLabel pasos){cont=0;this.pasos=pasos;}
	//*******************************************************
		public void initCont(){cont=0;}
	//*******************************************************
	public void reset(){
		// Clears the operand, the counter and the display, but leaves borrarDisplay, operacion and
		// noConsecutivos unchanged.
		contadorOp = 0;
		numAnterior= 0;
		display.setText("0");
	}
	public int[] consecutivos(){
		// Returns the same array object that verifica fills, so a later check overwrites what the
		// caller holds. null marks a failed pair.
		if(noConsecutivos)return null;

		return consecutivos;
	}

}
