/*
 * Holds one service record as a plain bean: a composite key, its server, description, context, an
 * owner code, two nullable flags and two sets of restrictions. ServicoFacade returns instances of
 * it from the DAO lookup by server address, context and service name, and from the service
 * listing.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;
import java.util.Set;

public class Servico implements Serializable {

	private static final long serialVersionUID = 1L;

	private ServicoPK id;
	private Servidor servidor;
	private String descricaoServico;
	private String contexto;
	private long codUsuario;
	/**
	 * publico and anexos are Boolean objects, so they stay null until set, unlike codUsuario,
	 * which starts at 0.
	 */
	private Boolean publico;
	private Boolean anexos;
	/**
	 * Both restriction sets stay null unless set; the getters return the held set itself, so
	 * changes through it affect this object.
	 */
	private Set<Restricaoip> restricoesIp;
	private Set<RestricaoConsumidor> restricoesConsumidores;

	public Servico() {
	}

	public Servico(ServicoPK id, Servidor servidor) {
		this.id = id;
		this.servidor = servidor;
	}

	/**
	 * codUsuario, the flags and the restriction sets are not set here and keep their defaults.
	 */
	public Servico(ServicoPK id, Servidor servidor, String descricaoServico,
			String contexto) {
		this.id = id;
		this.servidor = servidor;
		this.descricaoServico = descricaoServico;
		this.contexto = contexto;
	}

	public ServicoPK getId() {
		return this.id;
	}

	public void setId(ServicoPK id) {
		this.id = id;
	}

	public Servidor getServidor() {
		return this.servidor;
	}

	public void setServidor(Servidor servidor) {
		this.servidor = servidor;
	}

	public String getDescricaoServico() {
		return this.descricaoServico;
	}

	public void setDescricaoServico(String descricaoServico) {
		this.descricaoServico = descricaoServico;
	}

	public String getContexto() {
		return this.contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	public long getCodUsuario() {
		return this.codUsuario;
	}

	public void setCodUsuario(long codUsuario) {
		this.codUsuario = codUsuario;
	}

	public Boolean getPublico() {
		return this.publico;
	}

	public void setPublico(Boolean publico) {
		this.publico = publico;
	}

	public Set<Restricaoip> getRestricoesIp() {
		return this.restricoesIp;
	}

	public void setRestricoesIp(Set<Restricaoip> restricoesIp) {
		this.restricoesIp = restricoesIp;
	}

	public Set<RestricaoConsumidor> getRestricoesConsumidores() {
		return this.restricoesConsumidores;
	}

	public void setRestricoesConsumidores(Set<RestricaoConsumidor> restricoesConsumidores) {
		this.restricoesConsumidores = restricoesConsumidores;
	}

	public Boolean getAnexos() {
		return this.anexos;
	}

	public void setAnexos(Boolean anexos) {
		this.anexos = anexos;
	}
}
