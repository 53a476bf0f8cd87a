/**
 * Este algoritmo crea un apila con un arreglo
 * */
public class ArregloMio {
  public int arreglo[]; 
 
  public ArregloMio (int arreglo[]) {
    this.arreglo = arreglo;
  }
 
  /**
   * Removes the element at pos and returns it by copying the rest into a new array one shorter,
   * e.g. {4,7,9} with pos 1 returns 7 and leaves {4,9}. A negative pos becomes 0, and on an empty
   * array the read of arreglo[pos] throws first.
   */
  public int elimina (int pos) { // modificar si pos > arreglo.length
    if (pos < 0) {
      pos = 0;
    } 
    int ret = arreglo[pos];
    int arregloTmp[] = new int [arreglo.length - 1];

    if (pos == 0) {
      System.arraycopy (arreglo, 1, arregloTmp, 0, arregloTmp.length);
      arreglo = arregloTmp;
      return ret;
    } 

    if (pos == arreglo.length - 1) {
      System.arraycopy (arreglo, 0, arregloTmp, 0, arregloTmp.length);
      arreglo = arregloTmp;
      return ret;
    } 

    System.arraycopy (arreglo, 0, arregloTmp, 0, pos);
    System.arraycopy (arreglo, pos + 1, arregloTmp, pos, arregloTmp.length - pos);
    arreglo = arregloTmp;
    return ret;
  }
 
  /**
   * Empty means index 0 cannot be read, which includes a null arreglo.
   */
  public boolean isEmpty () {
    try {
      int primero = arreglo[0];
    } catch (Exception e) {
      return true;
    } 
    return false;
  }
}
