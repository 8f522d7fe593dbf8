/*
 * Serializable bean holding a consumer application's name, the value the consumer restriction
 * check matches against nomeaplicativo.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

/**
 * POJO para a aplicação consumidora dos serviços do Bedel.
 */
public class Consumidor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nomeAplicativo;

	public String getNomeAplicativo() {
		return this.nomeAplicativo;
	}

	public void setNomeAplicativo(String nomeAplicativo) {
		this.nomeAplicativo = nomeAplicativo;
	}
}
