import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Panel that draws its text one more letter per repaint, then pauses and starts over.
 */
public class AnimacionPanel extends JPanel {
  private Thread 	m_AnimacionPanel	= null;
  private String 	m_Text			= "Numeros Transformers";
  private String 	m_Target                = "mailto:contacto@correo.example";
  private Color  	m_BGColor     		= Color.white;
  private Color  	m_FGColor     		= Color.black;
  private Color  	m_HLColor     		= Color.blue;
  private int    	m_FontSize   	 	= 20;
  private String 	m_FontName           	= "Dialog";
  private int    	m_Delay       		= 100;
  private Timer  	m_Repintado		= new Timer (0, e -> repaint ());

  private int StartY = 14;
  private int CurrentY;
  private int lPosition	= -1;
  private int LastPos	= 0;

  public AnimacionPanel () {
	init ();   
  }
  
  public void init () {
    if (m_Delay < 1) m_Delay = 1;
    if (m_FontSize < 2) m_FontSize = 2;
    m_Repintado.setRepeats (false);

    // Baseline sits two pixels below the font size so the letters are not clipped at the top.
    StartY = m_FontSize + 2;
    CurrentY = StartY;
    setForeground (m_FGColor);
    setBackground (m_BGColor);
    setFont (new Font (m_FontName, Font.BOLD, m_FontSize));
  }

  // Cada repintado muestra una letra mas del texto; al terminar se reinicia
  public void paint (Graphics g) {
    // Clears the last frame and sets the panel's font and colour on g.
    super.paint (g);
      lPosition++; 
      if (lPosition >= m_Text.length ()) {
        lPosition = -1; 
        LastPos = 0;
	// Pause between cycles is ten times the per-letter delay, e.g. 1000 ms for the default 100.
	m_Repintado.setInitialDelay (m_Delay * 10);
      } else {
        g.drawString (m_Text.substring (LastPos, lPosition + 1), 0, CurrentY); 
	m_Repintado.setInitialDelay (m_Delay);  //el siguiente repintado llega en m_Delay milisegundos
      }
      // Each paint, the pause included, schedules the next one on a timer, so the event thread
      // never sleeps and the animation keeps running with no separate thread.
      m_Repintado.restart ();
  }
}
