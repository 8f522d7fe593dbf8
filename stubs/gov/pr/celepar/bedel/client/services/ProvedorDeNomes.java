/*
 * Substituto (stand-in) do provedor de nomes do servidor Bedel, que não pode ser obtido aqui:
 * um serviço Axis RPC que responde à operação getUrlServico a partir do banco do Bedel.
 */
package gov.pr.celepar.bedel.client.services;

import gov.pr.celepar.bedel.client.database.HibernateUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Provedor de nomes: o endereço de um serviço cadastrado no Bedel.
 */
public class ProvedorDeNomes {

	/**
	 * @return url do servidor + "/" + contexto + "/services/" + nome do serviço do sistema com a sigla.
	 * @throws Exception quando o sistema não tem o serviço.
	 */
	public String getUrlServico(String siglaSistema, String nomeServico) throws Exception {
		try {
			PreparedStatement ps = HibernateUtil.currentSession().connection().prepareStatement(
					"SELECT V.url || '/' || S.contexto || '/services/' || S.nomeservico"
					+ " FROM bedel.tb_servico S"
					+ " JOIN bedel.tb_sistema T ON T.codsistema = S.codsistema"
					+ " JOIN bedel.tb_servidor V ON V.codservidor = S.codservidor"
					+ " WHERE T.sigla = ? AND S.nomeservico = ?");
			ps.setString(1, siglaSistema);
			ps.setString(2, nomeServico);
			ResultSet rs = ps.executeQuery();
			String url = rs.next() ? rs.getString(1) : null;
			ps.close();
			if (url == null) {
				throw new Exception("Serviço " + nomeServico + " do sistema " + siglaSistema + " não cadastrado no Bedel.");
			}
			return url;
		} finally {
			HibernateUtil.closeSession();
		}
	}
}
