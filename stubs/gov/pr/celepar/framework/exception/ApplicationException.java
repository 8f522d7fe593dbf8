/*
 * Substituto (stand-in) da ApplicationException do framework da Celepar, que não é servido por
 * nenhum repositório. Tem só os construtores que o bedel-client chama.
 */
package gov.pr.celepar.framework.exception;

/**
 * Erro de aplicação identificado por uma chave de mensagem (mensagem.erro.*).
 */
public class ApplicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApplicationException(String chave) {
		super(chave);
	}

	public ApplicationException(String chave, Throwable causa) {
		super(chave, causa);
	}

	/**
	 * O nível informado não muda o erro neste substituto.
	 */
	public ApplicationException(String chave, Throwable causa, int nivel) {
		super(chave, causa);
	}
}
