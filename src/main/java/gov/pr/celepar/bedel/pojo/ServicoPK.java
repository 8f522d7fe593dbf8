/*
 * Composite service key made of the owning Sistema and the service name. The same name may exist
 * under different systems, as the tests' two Alfa services do.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

/**
 * Chave do serviço: o sistema e o nome do serviço.
 */
public class ServicoPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Sistema sistema;
	private String nomeServico;

	public Sistema getSistema() {
		return this.sistema;
	}

	public void setSistema(Sistema sistema) {
		this.sistema = sistema;
	}

	public String getNomeServico() {
		return this.nomeServico;
	}

	public void setNomeServico(String nomeServico) {
		this.nomeServico = nomeServico;
	}
}
