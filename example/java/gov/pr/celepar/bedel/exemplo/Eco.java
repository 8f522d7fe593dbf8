/*
 * Returns the given text unchanged, null included.
 */
package gov.pr.celepar.bedel.exemplo;

/**
 * Serviço de exemplo: devolve o texto recebido.
 */
public class Eco {

	public String eco(String texto) {
		return texto;
	}
}
